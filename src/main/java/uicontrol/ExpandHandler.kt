package uicontrol

import app.ads.manager.InlineAdController
import android.view.ViewGroup
import com.zendelia.visx.sdk.adview.modal.VisxExpandAdModalActivity
import controls.AdStateTracker
import logging.LogCategory
import logging.LogLevel
import logging.Logger2
import mraid.ViewState
import webview.AdWebView

/**
 * Handles expand operations for an ad.
 */
internal object ExpandHandler {
  val TAG = "ExpandHandler"

  /**
   * Stops any loading thread still running, then applies the expanded layout on the UI thread.
   */
  fun expand(manager: InlineAdController) {
    val adView = manager.webView

    if (adView == null) {
      logExpandError(manager, "VisxAdSDKManager and/or VisxAdView are null")
      return
    }

    // If the ad's loading thread is still running, stop it
    if (adView.thread != null && adView.thread!!.isAlive) {
      // The thread is flagged as stopped before the interrupt and then dropped, so a later expand
      // finds no thread.
      adView.thread?.isStopped = true
      adView.thread?.interrupt()
      adView.thread = null
    }

    // Nothing runs if the manager has no activity.
    manager.activity?.runOnUiThread {
      applyExpandedLayout(manager, adView)
    }
  }

  /**
   * Handles the additional steps required if "expand" is called from "resize" state
   *
   * @param adView the AdWebView
   */
  fun expandFromResize(manager: InlineAdController, adView: AdWebView?, resizeHandler: ResizeHandler?) {
    // If the ad is resized, then restore the layout first.
    if (resizeHandler?.isOverlayShown == true) {
      // restoreLayout hands its work to the UI thread before the post below. So the container is
      // back in its parent before the expanded layout is applied.
      resizeHandler.restoreLayout()
    }
    manager.activity?.runOnUiThread {
      applyExpandedLayout(manager, adView)
    }
  }

  fun applyExpandedLayout(manager: InlineAdController, adView: AdWebView?) {
    val viewForExpand = manager.adContainer

    if (viewForExpand == null || adView == null) {
      logExpandError(manager, "VisxAdContainer and/or VisxAdView are null")
      return
    }

    // Make the layout width and height WRAP_CONTENT.
    viewForExpand.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
    manager.adContainer?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

    manager.adContainer?.bringToFront()
    adView.isClickable = true
    adView.isLongClickable = true
    // Orientation stays locked while expanded. ResizeHandler.restoreOriginalLayout clears the
    // lock.
    manager.refreshController
      ?.lockOrientation()
    manager.refreshController
      ?.isLocked = true
    AdStateTracker.setExpanded(manager, true)
    adView.setState(ViewState.EXPANDED)
    manager.state = ViewState.EXPANDED

    // Register the ad container under the ad unit id of the manager.
    InlineAdController.pendingViews[manager.adUnitId] = viewForExpand

    // Open the modal activity using the context of the manager.
    VisxExpandAdModalActivity
      .start(
        manager.context,
        manager.adUnitId
      )

    // Notify the trackers that the user opened the modal activity
    manager.actionTracker.onAdLeftApplication()
    manager.internalTracker.onAdLeftApplication()
    logExpandSuccess(manager)
  }

  /**
   * Returns the ad to its default state and notifies that it was closed.
   */
  fun collapse(manager: InlineAdController) {
    manager.webView?.setState(ViewState.DEFAULT)
    manager.state = ViewState.DEFAULT
    AdStateTracker.setExpanded(manager, false)
    manager.notifyAdClosed()
  }

  private fun logExpandError(manager: InlineAdController, error: String) {
    Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "MraidExpandFailed Error: " + error, LogLevel.NOTICE, "initExpand", manager)
  }

  private fun logExpandSuccess(manager: InlineAdController) {
    Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "MraidExpandSuccess", LogLevel.DEBUG, "initExpand", manager)
  }
}
