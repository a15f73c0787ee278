/*
 * Logs ad lifecycle events to the remote log at debug level. Each message is the event name, then
 * any flag or effect value, then the controller's ad unit ID. All methods go through track, which
 * uses the controller given at construction by default; onAdRequestStarted alone logs against the
 * controller passed to it.
 */
package tracking

import app.ads.manager.InlineAdController
import app.mraid.SdkRuntimeState
import logging.LogCategory
import logging.LogLevel
import logging.Logger2

/**
 * The SDK's own tracker of the ad's life: each event is logged under the manager's ad unit.
 */
class AdContentHandler(val manager: InlineAdController) {
    fun onAdRequestStarted(manager: InlineAdController) = track("AdRequestStarted", manager)

    fun onAdLeftApplication() = track("AdLeftApplication")

    fun onAdResumeApplication() = track("AdResumeApplication")

    fun onLandingPageOpened(opened: Boolean) = track("LandingPageOpened $opened")

    fun onInterstitialWillBeClosed() = track("InterstitialWillBeClosed")

    fun onInterstitialClosed() = track("InterstitialClosed")

    fun onEffectChange(effect: String) {
        // The effect is recorded as the last effect before it is logged.
        SdkRuntimeState.lastEffect = effect
        track("EffectChange $effect")
    }

    private fun track(event: String, source: InlineAdController = manager) {
        // E.g. onLandingPageOpened(true) logs "LandingPageOpened true AdUnitID: " followed by the
        // unit ID.
        Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "$event AdUnitID: " + source.adUnitId, LogLevel.DEBUG, "track", source)
    }

    companion object {
        const val TAG = "VisxInternalTracker"
    }
}
