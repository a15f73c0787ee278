/*
 * Implements AdViewContainer.ContainerCallback by forwarding container events to
 * InlineAdController. Orientation changes go to the MRAID script and then to LayoutUtils. Resizes
 * store manager.webViewSize before LayoutUtils.handleResize runs. Close and destroy events update
 * the MRAID view state on both the manager and its web view, while onReady only logs a warning.
 */
package ad.container

import android.provider.Settings
import android.util.Size
import app.ads.manager.InlineAdController
import layout.LayoutUtils
import logging.LogCategory
import logging.LogLevel
import logging.Logger2
import mraid.MraidEnvironment
import mraid.ViewState

class ContainerCallbackImpl(private val manager: InlineAdController) : AdViewContainer.ContainerCallback {
    private companion object {
        private val TAG: String = "VisxAdViewContainerCallbackImpl"
    }

    override fun onOrientationChanged(orientation: String?) {
        // A null orientation is sent as "none". The script runs only when manager.webView exists,
        // but handleOrientationChange runs either way.
        var trueOrientation = orientation
        manager.webView?.let { webView ->
            trueOrientation = trueOrientation ?: "none"
            // auto rotation enabled means the orientation is not locked
            val isLock = if (Settings.System.getInt(manager.context.contentResolver, "accelerometer_rotation", 0) == 1) "0" else "1"
            // isLock is also "1" when the setting is absent, because getInt then returns the
            // default 0; for example, landscape with auto-rotate off runs
            // setCurrentAppOrientation('landscape', '1').
            webView.runScript("mraid.setCurrentAppOrientation('$trueOrientation', '$isLock');")

        }
        LayoutUtils.handleOrientationChange(manager)
    }

    override fun onResized(width: Int, height: Int) {
        manager.webViewSize = Size(width, height)
        LayoutUtils.handleResize(manager)
    }

    override fun onReady() {
        Logger2.log(LogCategory.CONSOLE_REMOTE_LOGGING, TAG,
                "InterstitialAlreadyCalled", LogLevel.WARNING,
                "interstitialConsumed", manager)
    }

    override fun onCloseExpandedAd() {
        val defaultState = ViewState.DEFAULT
        if(null !== manager.webView) {
            // The state becomes DEFAULT only when a web view exists, but the resume tracking for
            // non-interstitials runs regardless.
            manager.state = defaultState
            manager.webView?.setState(defaultState)

        }
        if (!manager.isInterstitial) {
            manager.actionTracker.onAdResumeApplication()
            manager.internalTracker.onAdResumeApplication()
        }
    }

    override fun onClosed() {
        // Requires manager.webView to be non-null, because the !! throws NullPointerException
        // otherwise.
        MraidEnvironment.handleAdClosed(manager.context, manager.webView!!)
    }

    override fun onDestroy() {
        // Only interstitials are moved to HIDDEN, and manager.f() is called for every ad.
        if (manager.isInterstitial) {
            val hiddenState = ViewState.HIDDEN
            if(null !== manager.webView){
                manager.state = hiddenState
                manager.webView?.setState(hiddenState)

            }
        }
        manager.f()
    }
}
