// Stand-in for the FeedAd SDK's consent controller factory (not served).
package com.zalnenor.android.min;

import android.content.Context;

public final class ConsentFactory {

    private ConsentFactory() {
    }

    public static ConsentController create(Context context, boolean waitForConsent) {
        return new ConsentController(!waitForConsent);
    }
}
