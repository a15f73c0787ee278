// Stand-in for the FeedAd SDK's logger (not served): writes to the Android log while logging is enabled.
package com.zalnenor.android.min;

import android.util.Log;

public final class Logger {

    public static volatile boolean loggingEnabled;

    private Logger() {
    }

    public static void debug(String tag, String message) {
        if (loggingEnabled) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (loggingEnabled) {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (loggingEnabled) {
            Log.w(tag, message);
        }
    }
}
