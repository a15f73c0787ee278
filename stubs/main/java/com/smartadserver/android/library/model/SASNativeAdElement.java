// Stand-in for the Smart display SDK's native ad model
// com.smartadserver.android.library.model.SASNativeAdElement (SDK not served): an ads.AdInfo, which
// is all that analytics.AdEventReporter uses of it.
package com.smartadserver.android.library.model;

import ads.AdInfo;

public class SASNativeAdElement extends AdInfo {
    public SASNativeAdElement(String adUrl) {
        super(adUrl, null, null, null, null, null, null);
    }
}
