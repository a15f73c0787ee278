/*
 * setSize is the shared step. handleResize applies the manager's web view size through it and
 * tells the page by script. The last dp size reported is kept in SdkRuntimeState, so repeated
 * calls with an unchanged size send nothing. handleOrientationChange reports every time it is
 * called, with no such check.
 */
package layout

import android.view.View
import android.view.ViewGroup
import app.ads.manager.InlineAdController
import app.mraid.SdkRuntimeState
import viewutil.DisplayUtils

/**
 * Layout sizes of the ad's views, and the size and screen changes the page is told of.
 */
object LayoutUtils {
    /**
     * Sets the view's layout width and height: px, MATCH_PARENT (-1) or WRAP_CONTENT (-2); 0 gives the
     * view back its natural, wrapped size.
     */
    fun setSize(view: View?, width: Int, height: Int) {
        if (view == null) return
        // A view without layout params gets new ones here. The constructor's width and height are
        // overwritten by the next two lines in either case.
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        // Example: setSize(v, 0, 300) gives a WRAP_CONTENT width and a height of 300 px.
        params.width = if (width == 0) ViewGroup.LayoutParams.WRAP_CONTENT else width
        params.height = if (height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else height
        // Assigning layoutParams again makes the view request a new layout, even when the same
        // params object was edited in place.
        view.layoutParams = params
    }

    /**
     * Gives the web view the manager's web view size and, when it changed, fires the page's
     * sizeChange event with it in dp.
     */
    fun handleResize(manager: InlineAdController) {
        val size = manager.webViewSize
        setSize(manager.webView, size.width, size.height)
        val width = DisplayUtils.toDp(size.width, manager.context)
        val height = DisplayUtils.toDp(size.height, manager.context)
        // The comparison runs after setSize, so the view is always resized, even when the event is
        // skipped.
        if (width == SdkRuntimeState.lastWidth && height == SdkRuntimeState.lastHeight) return
        SdkRuntimeState.lastWidth = width
        SdkRuntimeState.lastHeight = height
        manager.webView?.runScript("mraid.fireEvent('sizeChange', $width, $height);")
    }

    /**
     * Tells the page the screen size (px) and the expand size (dp) after the screen turned.
     */
    fun handleOrientationChange(manager: InlineAdController) {
        // Without an activity nothing is measured or reported.
        val activity = manager.activity ?: return
        val width = DisplayUtils.getScreenWidth(activity)
        val height = DisplayUtils.getScreenHeight(activity)
        // Example: a 1080 × 1920 px screen sends setAbsSize('1080','1920'), then expand properties
        // in the dp equivalents of those sizes.
        manager.webView?.runScript(
            "non_mraid.setAbsSize('$width','$height');internal.setExpandProperties(" +
                DisplayUtils.toDp(width, activity) + "," + DisplayUtils.toDp(height, activity) + ", false);"
        )
    }
}
