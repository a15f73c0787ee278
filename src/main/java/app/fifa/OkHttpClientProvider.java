package app.fifa;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements me.a_2 {
    /**
     * Each call builds a new client with its own interceptors and cache.
     */
    public static OkHttpClient provideHttpClient(ApiClientFactory apiClientFactory) {
        return kd.a_2.c(apiClientFactory.createHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
