// Stand-in for Google's User Messaging Platform entry point (UMP SDK, not served).
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }
}
