// Stand-in for the FeedAd SDK's placement matcher (not served): matches the one placement the service is serving.
package com.zalnenor.android.min;

public class PlacementMatcher {

    private final String placementId;

    public PlacementMatcher(String placementId) {
        this.placementId = placementId;
    }

    public boolean matches(String placementId) {
        return this.placementId.equals(placementId);
    }
}
