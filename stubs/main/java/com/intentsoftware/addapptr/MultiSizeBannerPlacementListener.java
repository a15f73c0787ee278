// Stand-in for AATKit's MultiSizeBannerPlacementListener (ad mediation SDK, not served).
package com.intentsoftware.addapptr;

public interface MultiSizeBannerPlacementListener {
    void onHaveAdWithBannerView(Placement placement, BannerPlacementLayout bannerView);

    void onNoAd(Placement placement);

    void onPauseForAd(Placement placement);

    void onResumeAfterAd(Placement placement);
}
