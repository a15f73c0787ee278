// Stand-in for the FeedAd SDK's InterstitialAd (not served): the ad object the SDK core hands back for a placement.
package com.zalnenor.android;

public class InterstitialAd {

    private final String placementId;

    public InterstitialAd(String placementId) {
        this.placementId = placementId;
    }
}
