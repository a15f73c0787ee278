/*
 * Moves an inline ad view out of its place in the layout and into the activity's content frame,
 * pinned to the top or bottom edge, and logs the result remotely. The view and the target
 * container are picked once, at construction: the overlay view or else the ad container, and the
 * activity's content view. position is read only when initInlineToSticky runs, and handled decides
 * whether destroy takes the view back out.
 */
package viewscroll

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.manager.InlineAdController
import logging.LogCategory
import logging.LogLevel
import logging.Logger2
import viewutil.DisplayUtils

/**
 * Inline-to-sticky: after the ad was fully seen and then scrolled out to [Config.threshold] percent,
 * the manager docks it at the top or bottom ([position]) of the activity's content.
 */
class StickyAdController(val manager: InlineAdController) {
    /** Threshold in percent, offsets in dp; "auto" anchors let the scroll direction pick the edge. */
    class Config(
        val threshold: Int = 50,
        val horizontalOffset: Int = 0,
        val verticalOffset: Int = 0,
        val horizontalAnchor: String = "auto",
        val verticalAnchor: String = "auto"
    )

    val config = Config()
    var passed = false
    var handled = false
    var position = "bottom"
    val stickyView: View? = manager.overlayView ?: manager.adContainer
    val stickyContainer: ViewGroup? = manager.activity?.findViewById(android.R.id.content)
    val stickyParams: FrameLayout.LayoutParams? =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

    fun initInlineToSticky() {
        val view = stickyView ?: return
        val params = stickyParams ?: return
        // Any value other than "top", including the default "bottom", docks the view at the bottom
        // edge.
        params.gravity = (if (position == "top") Gravity.TOP else Gravity.BOTTOM) or Gravity.CENTER_HORIZONTAL
        // Offsets are given in dp and converted to px: 8 dp at density 2.0 gives 16 px. The same
        // value is used on both opposite sides.
        val x = DisplayUtils.toPx(config.horizontalOffset, manager.context)
        val y = DisplayUtils.toPx(config.verticalOffset, manager.context)
        params.setMargins(x, y, x, y)
        (view.parent as? ViewGroup)?.removeView(view)
        // The view was first taken off its old parent, because Android throws when a view that
        // still has a parent is added elsewhere.
        stickyContainer?.addView(view, params)
        Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "InlineToStickySuccess $position", LogLevel.DEBUG, "initInlineToSticky", manager)
    }

    /**
     * Logged at error level under the name of the calling method.
     */
    fun reportError(message: String, method: String) =
        Logger2.log(LogCategory.REMOTE_ERROR, TAG, "InlineToStickyFailed : $message", LogLevel.ERROR, method, manager)

    /** Takes the docked ad off the activity's content. */
    fun destroy() {
        // The view is removed only if handled has been set.
        if (handled) stickyContainer?.removeView(stickyView)
    }

    companion object {
        const val TAG = "StickyAdController"
    }
}
