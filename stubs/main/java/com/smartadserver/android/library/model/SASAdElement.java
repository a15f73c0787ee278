// Stand-in for the Smart display SDK's ad model com.smartadserver.android.library.model.SASAdElement
// (SDK not served): only what analytics.AdEventReporter calls, p() (the ad markup) and z() (the
// fallback url), on top of ads.AdInfo.
package com.smartadserver.android.library.model;

import ads.AdInfo;

public class SASAdElement extends AdInfo {
    private final String markup;
    private final String fallbackUrl;

    public SASAdElement(String adUrl, String markup, String fallbackUrl) {
        super(adUrl, null, null, null, null, null, null);
        this.markup = markup;
        this.fallbackUrl = fallbackUrl;
    }

    public String p() {
        return markup;
    }

    public String z() {
        return fallbackUrl;
    }
}
