// Stand-in for SafeDK's touch detection hook (not served): it observes a touch and changes nothing.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.utils.Logger;

public final class DetectTouchUtils {

    private DetectTouchUtils() {
    }

    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) Logger.d("SafeDK: touch on " + sdkPackage);
    }
}
