// Stand-in for AATKit's full-screen placement listener (ad mediation SDK, not served).
package com.intentsoftware.addapptr;

public interface AppOpenPlacementListener {
    void onHaveAd(Placement placement);

    void onNoAd(Placement placement);

    void onPauseForAd(Placement placement);

    void onResumeAfterAd(Placement placement);
}
