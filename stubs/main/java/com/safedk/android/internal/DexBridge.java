// Stand-in for SafeDK's instrumentation bridge (not served): the hook run before App.onCreate logs
// that it ran.
package com.safedk.android.internal;

import android.content.Context;

import com.safedk.android.utils.Logger;

public final class DexBridge {

    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context context) {
        Logger.d("SafeDK: appClassOnCreateBefore " + context.getPackageName());
    }
}
