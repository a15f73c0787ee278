/*
 * Turns the outcome of an ad request into manager state: a usable answer loads the markup on the
 * UI thread, and anything else marks the load failed and reports it through the action tracker.
 */
package app.network2

import app.ads.manager.InlineAdController
import mraid.ViewState
import webview.AdWebView

/**
 * Network side of an ad manager: its [ResponseHandler] hands the ad server's answer to the manager
 * on the UI thread.
 */
class BaseNetworkManager(val manager: InlineAdController) {
    class ResponseHandler(val manager: InlineAdController) {
        /** The request runs on [thread], which an expand may stop. */
        fun onStart(thread: AdWebView.RequestThread) {
            // With no web view, the thread is not recorded.
            manager.webView?.thread = thread
        }

        /** A 200 answer with a body is the creative's markup, loaded anew; any other answer is a failed load. */
        fun onResponse(thread: AdWebView.RequestThread, code: Int, body: String) {
            // The answer of a stopped thread is dropped before anything is posted to the UI
            // thread.
            if (thread.isStopped) return
            manager.runOnUiThread {
                // An empty 200 answer is reported as 204, and any other status as itself: a 404
                // fails with code 404.
                if (code == 200 && body.isNotBlank()) {
                    manager.markup = body
                    manager.loaded = true
                    manager.state = ViewState.LOADING
                    manager.setupAdView()
                } else fail("VIS.X: The ad server answered $code without an ad.", if (code == 200) 204 else code)
            }
        }

        fun onFailure(thread: AdWebView.RequestThread, error: Exception) {
            if (!thread.isStopped) manager.runOnUiThread { fail("VIS.X: Ad request has failed: " + error.message, 100) }
        }

        private fun fail(message: String, code: Int) {
            // The flag is set before the tracker is told, so it is already true when the tracker
            // runs.
            manager.interstitialFailed = true
            manager.actionTracker.onAdLoadingFailed(manager, message, code, true)
        }
    }
}
