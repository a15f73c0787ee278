// Stand-in for the VIS.X SDK's (not served) listener of ad events, com.zendelia.visx.sdk.adview.tracker.ActionTracker,
// which the host app implements: the called events only, each doing nothing unless the app overrides it.
package com.zendelia.visx.sdk.adview.tracker;

import com.zendelia.visx.sdk.VisxAdManager;

public interface ActionTracker {
    default void onAdLoadingStarted(VisxAdManager manager) {}

    default void onAdLoadingFinished(VisxAdManager manager) {}

    default void onAdLoadingFailed(VisxAdManager manager, String message, int errorCode, boolean isFinal) {}

    default void onAdSizeChanged(int width, int height) {}

    default void onAdLeftApplication() {}

    default void onLandingPageOpened(boolean opened) {}

    default void onAdResumeApplication() {}

    default void onAdClosed() {}

    default void onInterstitialWillBeClosed() {}

    default void onInterstitialClosed() {}

    default void stickyAdOpened(VisxAdManager manager) {}
}
