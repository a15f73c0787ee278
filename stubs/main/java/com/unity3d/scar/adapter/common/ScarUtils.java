// Stand-in for Unity ads' SCAR utilities (not served): runOnUiThread() runs work on the UI thread.
package com.unity3d.scar.adapter.common;

import android.os.Handler;
import android.os.Looper;

public final class ScarUtils {

    private ScarUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
