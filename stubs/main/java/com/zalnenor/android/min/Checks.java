// Stand-in for the FeedAd SDK's argument checks (not served): notNull throws with the given message on null.
package com.zalnenor.android.min;

public final class Checks {

    private Checks() {
    }

    public static <T> T notNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
