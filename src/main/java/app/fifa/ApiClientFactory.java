/*
 * Builds the app's HTTP stack: an OkHttp client limited to TLS 1.2, with 30-second timeouts, a
 * disk cache and two interceptors. On top of it sits a Retrofit instance that uses Gson, RxJava 3
 * call adapters and a three-thread callback executor. Retrofit is created either eagerly by
 * initialize, which replaces any earlier instance, or lazily by getRetrofit on first use. Both
 * read AppInit.apiUrl at build time, so a later change to that URL does not reach an instance that
 * is already built.
 */
package app.fifa;

import android.content.Context;

import com.syrovik.app.App;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.GsonBuilder;

import app.util.Tracer;

public class ApiClientFactory {
    /**
     * Null until initialize runs, then true.
     */
    private Boolean initialized;
    private Retrofit retrofit;

    /**
     * Application interceptor that traces each request's method and full URL, then passes the
     * request on unchanged.
     */
    public static class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String mObjectId = request.url().toString();
            String method = request.method();
            // Any URL containing ".png" anywhere, including the query string, is traced as an
            // image; every other URL is traced as a request.
            if (mObjectId.contains(".png")) {
                Tracer.trace(" Image -> " + method + ": " + mObjectId);
            } else {
                Tracer.trace(" Request -> " + method + ": " + mObjectId);
            }
            return chain.proceed(request);
        }
    }

    /**
     * Returns null when the app has no cache directory, which leaves the client without an HTTP
     * cache.
     */
    private static Cache createHttpCache(Context context) {
        File mLocation = context.getCacheDir();
        if (mLocation == null) {
            return null;
        }
        File fcache = new File(mLocation, "http");
        // The size limit is 104857600 bytes, that is 100 × 1024 × 1024 = 100 MiB, stored in the
        // http subfolder of the cache directory.
        Cache cache = new Cache(fcache, 104857600);
        return cache;
    }

    private Converter.Factory createConverterFactory() {
        return GsonConverterFactory.create(new GsonBuilder().create());
    }

    public OkHttpClient createHttpClient() {
        // Only TLS 1.2 is enabled. The builder keeps only the list from the later cipherSuites
        // call, so the longer second list is the one that decides which suites are offered.
        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(new TlsVersion[]{TlsVersion.TLS_1_2}).cipherSuites(new CipherSuite[]{CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256}).cipherSuites(new CipherSuite[]{CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA}).build();
        OkHttpClient.Builder client = new OkHttpClient.Builder().connectionSpecs(Collections.singletonList(spec));
        client.readTimeout(30, TimeUnit.SECONDS);
        client.connectTimeout(30, TimeUnit.SECONDS);
        client.writeTimeout(30, TimeUnit.SECONDS);
        // Reads the context from the App singleton, so the application must exist before a client
        // is built.
        client.cache(createHttpCache(App.getInstance().getApplicationContext()));
        // Interceptors run in the order they are added, so the logging interceptor sees requests
        // that already carry the Version header.
        client.addInterceptor(new HeaderInterceptor());
        client.addInterceptor(new LoggingInterceptor());
        return client.build();
    }

    /**
     * Always rebuilds Retrofit, discarding any instance getRetrofit made earlier, and always
     * returns true.
     */
    public Boolean initialize() {
        retrofit = new Retrofit.Builder().baseUrl(AppInit.apiUrl).addConverterFactory(createConverterFactory()).client(createHttpClient()).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).callbackExecutor(createCallbackExecutor()).build();
        initialized = Boolean.valueOf(true);
        return initialized;
    }

    public Retrofit getRetrofit() {
        // Builds lazily with the same settings as initialize when neither has run yet; later calls
        // return the stored instance.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(AppInit.apiUrl).addConverterFactory(createConverterFactory()).client(createHttpClient()).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).callbackExecutor(createCallbackExecutor()).build();
        }
        return retrofit;
    }

    public static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // header() replaces any existing Version value rather than adding a second one, and
            // the method and body are carried over unchanged.
            request = request.newBuilder().header("Version", "3.10").method(request.method(), request.body()).build();
            return chain.proceed(request);
        }
    }

    /**
     * Subclasses can override this. A scheduled pool with 3 core threads runs Retrofit callbacks,
     * and it fits the return type because ScheduledThreadPoolExecutor extends ThreadPoolExecutor.
     */
    protected ThreadPoolExecutor createCallbackExecutor() {
        return new ScheduledThreadPoolExecutor(3);
    }
}
