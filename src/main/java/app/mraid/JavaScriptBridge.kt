/*
 * Receives MRAID commands from the ad page and runs playVideo on the calling thread and every
 * other command on the UI thread. It keeps the state those commands share: the current resize
 * handler, the exit alert text and a pending takeover task. Once deactivate runs, the bridge stays
 * off, because nothing sets active back to true.
 */
package app.mraid

import android.os.Handler
import android.webkit.JavascriptInterface
import app.ads.manager.InlineAdController
import controls.AdStateTracker
import mraid.DialogText
import mraid.MraidEnvironment
import mraid.ResizeProperties
import mraid.ViewState
import uicontrol.ClickUrlHandler
import uicontrol.ExpandHandler
import uicontrol.PlayVideoHandler
import uicontrol.ResizeHandler

/**
 * The native side of the creative's MRAID calls, bound into the ad's web view as [NAME]: the page's
 * mraid object sends each command as call(command, argument). Once deactivated it ignores them.
 */
class JavaScriptBridge(private val manager: InlineAdController) {
    /** A task the bridge has left pending on a handler; release() cancels it. */
    class BrandedTakeover(private val handler: Handler, private val task: Runnable) {
        fun release() = handler.removeCallbacks(task)
    }

    var brandedTakeover: BrandedTakeover? = null
    /**
     * Read on the bridge's thread and again on the UI thread, so a command that was queued before
     * deactivate is dropped when it runs.
     */
    private var active = true
    private var exitAlert: DialogText? = null
    private var resizeHandler: ResizeHandler? = null

    @JavascriptInterface
    fun call(command: String, argument: String) {
        if (!active) return
        // The video check reads the video's headers, so it stays on the bridge's own thread.
        if (command == "playVideo") PlayVideoHandler.playVideo(manager, argument)
        else manager.runOnUiThread { if (active) dispatch(command, argument) }
    }

    private fun dispatch(command: String, argument: String) {
        // With an exit alert set, open first asks through a confirm dialog; without one the URL is
        // opened at once. An expand from the resized state hands the current resize handler along.
        when (command) {
            "open" -> exitAlert?.let { ClickUrlHandler.showConfirmDialog(manager, it, argument, true) }
                ?: ClickUrlHandler.openUrl(manager, argument, true)
            "expand" -> if (manager.state == ViewState.RESIZED) ExpandHandler.expandFromResize(manager, manager.webView, resizeHandler)
                else ExpandHandler.expand(manager)
            "resize" -> {
                // Puts back the layout of an earlier resize that is still on screen before the new
                // handler resizes, so only one resize overlay is live at a time.
                resizeHandler?.takeIf { it.isOverlayShown }?.restoreLayout()
                resizeHandler = ResizeHandler(manager, ResizeProperties.fromJson(argument)).also { it.resize() }
            }
            "close" -> if (manager.state == ViewState.EXPANDED) ExpandHandler.collapse(manager) else {
                // Outside the expanded state, the ad leaves its current state first and the
                // manager is told of the close afterwards, as close() leaves that report to its
                // caller.
                close()
                manager.notifyAdClosed()
            }
            "setExitAlert" -> exitAlert = DialogText.fromJson(argument)
            "focus" -> manager.webView?.setFocusedElementType(argument)
            else -> manager.webView?.reportError("Unknown command", command)
        }
    }

    /**
     * Leaves the ad's current state: a resized ad goes back to its place, an expanded one drops its
     * close button (the modal restores it), any other is hidden. The caller reports the close.
     */
    fun close() {
        when (manager.state) {
            ViewState.RESIZED -> resizeHandler?.restoreLayout()
            ViewState.EXPANDED -> AdStateTracker.setExpanded(manager, false)
            else -> manager.webView?.let { MraidEnvironment.handleAdClosed(manager.context, it) }
        }
    }

    fun clearExitAlertData() {
        // After this, an open command goes straight to the URL without a confirm dialog.
        exitAlert = null
    }

    fun deactivate() {
        active = false
        // The takeover is released once and then cleared, so a second deactivate does nothing
        // more.
        brandedTakeover?.release()
        brandedTakeover = null
    }

    companion object {
        const val NAME = "VisxBridge"
    }
}
