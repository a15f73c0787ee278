/*
 * Fetches a site's remote configuration with OkHttp, converts the JSON body into nested maps and
 * lists, caches the last good result and hands it to the listener. fetchConfiguration either
 * delivers the cached copy at once or enqueues a GET carrying the site id, and the HTTP callback
 * parses the body, updates the cache and delivers. Every delivery calls onConfigReceived and then
 * onConfigLoaded with the source. Connection and read failures reach onFetchFailed as
 * IOExceptions, while bad statuses and bodies that are not JSON objects arrive as
 * NetworkException.
 */
package config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.support.AppContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a site's remote configuration, a JSON object, from the configuration service at the
 * address it is given, and hands it to its listener.
 */
public class ConfigClient {
    /**
     * The service answered, but not with a configuration (an HTTP error status or a body that is
     * not a JSON object): asking again would get the same answer. Connection failures arrive as
     * plain IOExceptions.
     */
    public static class NetworkException extends Exception {
        NetworkException(@NonNull String message) {
            super(message);
        }
    }

    @NonNull
    private final String configUrl;
    @NonNull
    private final ConfigListener listener;
    @NonNull
    private final OkHttpClient httpClient;
    /**
     * The last configuration parsed successfully; it is written on OkHttp's callback thread and
     * read by fetchConfiguration.
     */
    @Nullable
    private Map<String, Object> cachedConfig;

    public ConfigClient(@NonNull String configUrl, @NonNull ConfigListener listener) {
        this.configUrl = configUrl;
        this.listener = listener;
        this.httpClient = AppContext.getHttpClient();
    }

    /**
     * Fetches the configuration of the site, asynchronously.
     *
     * @param siteId        site to fetch the configuration for, sent as the "siteid" query parameter.
     * @param cacheAllowed  when true and a configuration was received before, that one is handed
     *                      on again without a request.
     */
    public void fetchConfiguration(int siteId, boolean cacheAllowed) {
        // Read once into a local, so the null check and the delivery use the same map.
        Map<String, Object> cached = cachedConfig;
        if (cacheAllowed && cached != null) {
            // A cached result is delivered on the caller's thread, whereas a fetched one arrives
            // on OkHttp's callback thread.
            deliver(cached, ConfigResult.ConfigSource.CACHE);
            return;
        }
        // siteId 42 adds siteid=42 to any query parameters already in configUrl; HttpUrl.get
        // throws IllegalArgumentException right here, in the caller, if configUrl is not a valid
        // http or https URL.
        HttpUrl url = HttpUrl.get(configUrl).newBuilder().addQueryParameter("siteid", String.valueOf(siteId)).build();
        httpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onFetchFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // try-with-resources closes the body on every path, including early returns and
                // exceptions.
                try (ResponseBody body = response.body()) {
                    // A 404, for example, is reported as "configuration service answered HTTP
                    // 404", and the cache is left as it was.
                    if (!response.isSuccessful() || body == null) {
                        listener.onFetchFailed(new NetworkException("configuration service answered HTTP " + response.code()));
                        return;
                    }
                    // Reads the whole body; a body that is not a JSON object, such as an array,
                    // throws JSONException.
                    Map<String, Object> config = toMap(new JSONObject(body.string()));
                    // The cache is replaced only after parsing succeeds, and before the listener
                    // is called.
                    cachedConfig = config;
                    deliver(config, ConfigResult.ConfigSource.REMOTE);
                } catch (JSONException e) {
                    listener.onFetchFailed(new NetworkException("configuration is not a JSON object: " + e.getMessage()));
                } catch (IOException e) {
                    listener.onFetchFailed(e);
                }
            }
        });
    }

    private void deliver(@NonNull Map<String, Object> config, @NonNull ConfigResult.ConfigSource source) {
        // The second argument is always null, and onConfigReceived always runs before
        // onConfigLoaded.
        listener.onConfigReceived(config, null);
        listener.onConfigLoaded(new ConfigResult(source));
    }

    /**
     * JSON objects become maps and arrays lists, so that numbers keep their parsed types (Integer
     * for small whole numbers).
     */
    @NonNull
    private static Map<String, Object> toMap(@NonNull JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        // Every key is copied; the HashMap does not keep the JSON key order.
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, fromJson(json.get(key)));
        }
        return map;
    }

    @Nullable
    private static Object fromJson(@Nullable Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        // JSON null becomes Java null, so {"a":[1,{"b":null}]} becomes a map whose "a" is a list
        // holding 1 and a map with "b" mapped to null; strings, booleans and numbers are returned
        // unchanged.
        return value == JSONObject.NULL ? null : value;
    }
}
