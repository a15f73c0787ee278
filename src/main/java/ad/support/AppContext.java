/*
 * Keeps the application context once init has run and hands out the SDK's shared objects: one
 * main-thread Handler and one OkHttpClient, each built on first request under the class lock.
 * isTvDevice reads the UI mode from the stored context and answers false before init. toJsonObject
 * walks maps and collections recursively into org.json objects.
 */
package ad.support;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The application context and the shared helpers of the SDK: main-thread handler, HTTP client,
 * JSON conversion.
 */
public final class AppContext {
    @Nullable
    private static Context context;
    @Nullable
    private static Handler mainHandler;
    @Nullable
    private static OkHttpClient httpClient;

    private AppContext() {
    }

    public static synchronized void init(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        // The application context is kept so that no activity outlives its screen through this
        // field; the given context is the fallback when it has none. A later init replaces the
        // stored context.
        AppContext.context = applicationContext != null ? applicationContext : context;
    }

    /**
     * @return the application context, or null before init.
     */
    @Nullable
    public static synchronized Context getContext() {
        return context;
    }

    public static boolean isTvDevice() {
        Context current = getContext();
        if (current == null) {
            return false;
        }
        UiModeManager uiModeManager = (UiModeManager) current.getSystemService(Context.UI_MODE_SERVICE);
        // A missing UI mode service counts as not a TV.
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    @NonNull
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    @NonNull
    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            // One client serves every request, so connections and threads are shared rather than
            // made per call.
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    /**
     * Converts a map to JSON; nested maps become objects and collections arrays, null values are
     * left out.
     */
    @NonNull
    public static JSONObject toJsonObject(@NonNull Map<String, ?> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            // Putting a null value removes the key in org.json, which is how null entries are left
            // out; a key that is not a String fails with ClassCastException.
            json.put(entry.getKey(), toJsonValue(entry.getValue()));
        }
        return json;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    private static Object toJsonValue(@Nullable Object value) throws JSONException {
        if (value instanceof Map) {
            return toJsonObject((Map<String, ?>) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        // Strings, numbers, booleans and any other values go to org.json unchanged.
        return value;
    }
}
