// Stand-in for Unity ads' (obfuscated) SCAR utilities (not served): a() runs work on the UI thread.
package com.unity3d.scar.adapter.common;

import android.os.Handler;
import android.os.Looper;

public final class l_2 {

    private l_2() {
    }

    public static void a(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
