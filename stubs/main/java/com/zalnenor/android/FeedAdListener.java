// Stand-in for the FeedAd SDK's global ad listener (not served): the error callback the SDK core calls.
package com.zalnenor.android;

import com.zalnenor.android.min.AdError;

public interface FeedAdListener {

    void onError(String placementId, AdError error);
}
