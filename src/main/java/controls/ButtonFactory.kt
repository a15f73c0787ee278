/*
 * Creates the close button for an inline ad controller. CloseButtonFactory sets the anchor id and
 * the density first and then calls update, which reads both to build RelativeLayout params. The
 * button therefore sits in the ad view's corner only when its parent is a RelativeLayout.
 */
package controls

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import app.ads.manager.InlineAdController
import core.Drawables
import webview.AdWebView

/**
 * The ad's close button: 24 dp square, at the top right corner of the view whose id is [anchorId].
 */
@SuppressLint("ViewConstructor", "AppCompatCustomView")
class ButtonFactory(context: Context) : Button(context) {
    var anchorId = View.NO_ID
    var density = context.resources.displayMetrics.density

    init {
        text = "X"
        setPadding(0, 0, 0, 0)
        minWidth = 0
        minHeight = 0
        setBackgroundResource(Drawables.closeButton)
    }

    /** Applies the size for [density] and the anchor. */
    fun update() {
        // toInt truncates: at density 2.0 the side is 48 px, at 1.5 it is exactly 36 px, and at
        // 1.33 it is 31 px, not 32.
        val size = (24 * density).toInt()
        layoutParams = RelativeLayout.LayoutParams(size, size).apply {
            addRule(RelativeLayout.ALIGN_TOP, anchorId)
            addRule(RelativeLayout.ALIGN_RIGHT, anchorId)
        }
    }

    object CloseButtonFactory {
        fun create(manager: InlineAdController, adView: AdWebView?): Button = ButtonFactory(manager.context).apply {
            anchorId = adView?.id ?: View.NO_ID
            // This replaces the density read from the context's resources at construction with the
            // controller's value, so update must run after this line to use it.
            density = manager.density
            update()
        }
    }
}
