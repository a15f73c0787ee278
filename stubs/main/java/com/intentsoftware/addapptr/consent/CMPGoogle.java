// Stand-in for AATKit's Google consent-management adapter (ad mediation SDK, not served).
package com.intentsoftware.addapptr.consent;

import android.app.Activity;

public class CMPGoogle {

    public CMPGoogle(Activity activity) {
    }
}
