/*
 * Carries out the device actions that MRAID commands lead to. handleUrl starts an ACTION_VIEW
 * intent for a URL, and handleAdClosed hides the ad view and sets both the controller and the page
 * to HIDDEN.
 */
package mraid

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ads.manager.InlineAdController
import logging.LogCategory
import logging.LogLevel
import logging.Logger2
import webview.AdWebView

/**
 * What the ad asks of the device: open a URL, and the hidden state once the ad is closed.
 */
object MraidEnvironment {
    private const val TAG = "MraidEnvironment"

    /**
     * Opens [url] with the app that views it (browser, dialer, store...); an external open gets a task
     * of its own. Returns false when nothing could open it.
     */
    fun handleUrl(manager: InlineAdController, url: String, external: Boolean): Boolean {
        if (url.isEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context; an external open adds the flag even from an Activity.
        if (external || manager.context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            manager.context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "MraidOpenFailed : no app opens $url", LogLevel.NOTICE, "handleUrl", manager)
            false
        }
    }

    /**
     * The ad is closed: its view goes and the page and the manager are told the state is hidden.
     */
    fun handleAdClosed(context: Context, webView: AdWebView) {
        webView.visibility = View.GONE
        // This step is skipped when the reference yields no controller; the page is told either
        // way.
        webView.managerRef.get()?.state = ViewState.HIDDEN
        webView.setState(ViewState.HIDDEN)
    }
}
