/*
 * Helpers the inline ad uses to measure the screen and locate itself. Conversions between dp and
 * px use the display density and round to the nearest whole value. The position helpers compare
 * on-screen or in-window coordinates of the ad and of the activity's content view.
 */
package viewutil

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.Size
import android.view.View
import app.ads.manager.InlineAdController
import common.ViewportState
import kotlin.math.roundToInt

/**
 * Screen sizes, dp/px conversion and view positions for the inline ad.
 */
object DisplayUtils {
    /**
     * E.g. 75 px at density 2.0 is 37.5, which rounds up to 38 dp.
     */
    fun toDp(px: Int, context: Context): Int = (px / context.resources.displayMetrics.density).roundToInt()

    /**
     * E.g. 10 dp at density 2.75 is 27.5, which rounds to 28 px.
     */
    fun toPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    /**
     * Size in px of the area the ad can use: the activity's content view once laid out, else the screen.
     */
    fun getViewportSize(manager: InlineAdController): Size {
        val content = manager.activity?.findViewById<View>(android.R.id.content)
        // The content view measures 0x0 until it is laid out, so a zero side falls back to the
        // full display size.
        if (content != null && content.width > 0 && content.height > 0) return Size(content.width, content.height)
        val metrics = manager.context.resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Offset in dp of the ad (its branding container, else its container) from the top left of the
     * activity's content; the y offset is kept as the last one seen.
     */
    fun getOffset(manager: InlineAdController): Point {
        // Both arrays stay at (0, 0) when the view or the activity is missing, so the result is
        // then the other view's absolute position.
        val ad = IntArray(2)
        val root = IntArray(2)
        ((manager.overlayView as View?) ?: manager.adContainer)?.getLocationOnScreen(ad)
        manager.activity?.findViewById<View>(android.R.id.content)?.getLocationOnScreen(root)
        // E.g. an ad at screen y 400 with the content at y 100, at density 2.0, gives y = 150 dp.
        val offset = Point(toDp(ad[0] - root[0], manager.context), toDp(ad[1] - root[1], manager.context))
        ViewportState.lastOffset = offset.y
        return offset
    }

    /**
     * The view's bounds in window coordinates.
     */
    fun getViewGlobalRect(view: View): Rect {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // Right and bottom are exclusive edges, so a 300x250 view at (20, 40) gives (20, 40, 320,
        // 290).
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
