// Stand-in for the FeedAd SDK's ad states (not served): the states the facade asks about.
package com.zalnenor.android.min;

public enum AdState {
    WAITING,
    PLAYING
}
