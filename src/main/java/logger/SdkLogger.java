/*
 * Routes SDK log lines to logcat through one lazily created shared instance; info and debug lines
 * take the caller's tag, while warnings and errors always use the fixed SdkLogger tag.
 */
package logger;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * The SDK's console log.
 */
public class SdkLogger {
    private static final String TAG = "SdkLogger";
    private static SdkLogger instance;

    @NonNull
    public static synchronized SdkLogger getInstance() {
        // The method is synchronized, so two first calls on different threads cannot each create
        // an instance.
        if (instance == null) {
            instance = new SdkLogger();
        }
        return instance;
    }

    public void log(@NonNull String tag, @NonNull String message) {
        Log.i(tag, message);
    }

    public void logDebug(@NonNull String tag, @NonNull String message) {
        Log.d(tag, message);
    }

    public void logWarning(@NonNull String message) {
        Log.w(TAG, message);
    }

    public void logError(@NonNull String message) {
        Log.e(TAG, message);
    }
}
