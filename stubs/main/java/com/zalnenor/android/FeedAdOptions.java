// Stand-in for the FeedAd SDK's FeedAdOptions (not served): whether ad playback is prevented while they are in effect.
package com.zalnenor.android;

public class FeedAdOptions {

    private final boolean preventPlayback;

    public FeedAdOptions(boolean preventPlayback) {
        this.preventPlayback = preventPlayback;
    }

    public boolean preventPlayback() {
        return preventPlayback;
    }
}
