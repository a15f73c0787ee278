/*
 * Completes an ad load once its page has finished, and keeps followed links out of the ad's web
 * view. Each step in onPageFinished relies on the one before it: sizing first, then state and
 * MRAID set-up, then the scroll view lookup, the understitial set-up and finally the tracker.
 */
package webview

import android.webkit.WebView
import android.webkit.WebViewClient
import app.ads.manager.InlineAdController
import layout.LayoutUtils
import mraid.ViewState
import uicontrol.ClickUrlHandler
import viewscroll.ScrollViewFinder

/**
 * Once the page of a creative that is loading has loaded: sizes the web view, gives the page its MRAID environment and
 * the default state, finds the scroll view around the ad for the scroll effects and tells the app.
 * Links the creative follows open outside the ad.
 */
class AdWebViewClient(private val manager: InlineAdController) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        val webView = manager.webView
        // Other web views and any finish after loading, such as a later navigation, are ignored,
        // so set-up happens once.
        if (view !== webView || manager.state != ViewState.LOADING) return
        LayoutUtils.handleResize(manager)
        // The state changes before the script runs, so a repeated finish callback is stopped by
        // the guard above.
        manager.state = ViewState.DEFAULT
        // The init script and the state change go in a single call, so the page receives them
        // together and in order.
        webView.runScript(manager.buildInitJs() + "mraid.setState('" + ViewState.DEFAULT + "');")
        manager.scrollableView = ScrollViewFinder.findScrollParent(manager.overlayView ?: manager.adContainer)
        manager.initUnderstitial()
        manager.actionTracker.onAdLoadingFinished(manager)
    }

    @Deprecated("Kept for API levels below 24; the request form of newer levels comes here too.")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        ClickUrlHandler.openUrl(manager, url, true)
        // Returning true stops the web view from loading the link itself.
        return true
    }
}
