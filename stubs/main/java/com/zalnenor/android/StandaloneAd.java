// Stand-in for the FeedAd SDK's StandaloneAd (not served): the ad object the SDK core hands back for a placement.
package com.zalnenor.android;

public class StandaloneAd {

    private final String placementId;

    public StandaloneAd(String placementId) {
        this.placementId = placementId;
    }
}
