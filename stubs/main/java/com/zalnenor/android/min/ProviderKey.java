// Stand-in for the FeedAd SDK's provider key (not served): a placement id made of lowercase letters and digits in runs
// separated by single '-' or '_'; any other id is refused.
package com.zalnenor.android.min;

public class ProviderKey {

    public final String placementId;

    public ProviderKey(String placementId) throws InitException {
        if (placementId == null || !placementId.matches("[a-z0-9]+([-_][a-z0-9]+)*[-_]?")) {
            throw new InitException("invalid placement id: " + placementId);
        }
        this.placementId = placementId;
    }
}
