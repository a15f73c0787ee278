/*
 * A RelativeLayout that hosts ad views and turns layout and configuration events into
 * ContainerCallback calls. setCallback must run before any size change, orientation change or
 * notify call, because callback is lateinit and reading it unset throws. A shrink from a nonzero
 * size to 0x0 reports onClosed. The first growth from 0x0 to a nonzero size reports onResized
 * once. addChildView clears the container before adding an AdWebView.
 */
package ad.container

import android.content.res.Configuration
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import app.ads.manager.InlineAdController
import viewscroll.UnderstitialHandler
import webview.AdWebView

class AdViewContainer(manager: InlineAdController) : RelativeLayout(manager.context) {

    private lateinit var callback: ContainerCallback
    var modalViewCallback: ModalCallback? = null
    var understitialHandler: UnderstitialHandler? = null
    /**
     * Set on the first 0x0-to-nonzero resize and never reset in this class, so onResized fires at
     * most once per container.
     */
    private var isSizeChecked = false

    init {
        ensureBackground()
    }

    fun ensureBackground() {
        if (background == null) {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both new dimensions must be zero: a change from 320x50 to 0x0 reports onClosed, but a
        // change to 0x50 does not.
        if (w == 0 && h == 0 && oldw != 0 && oldh != 0) {
            callback.onClosed()
        }
        /*
        onSizeChanged can be called multiple times,
        so we ensure we trigger the callback only once
        */
        if (oldw == 0 && oldh == 0 && w != 0 && h != 0 && !isSizeChecked) {
            isSizeChecked = true
            val containerCallback = callback
            // Anything thrown by the callback is logged and swallowed, so it does not propagate
            // out of the layout pass.
            try {
                containerCallback.onResized(w, h)
            } catch (re: RuntimeException) {
                Log.e("VISX_SDK --->", "VIS.X SDK failed : RuntimeException.", re)
            } catch (e: Exception) {
                Log.e("VISX_SDK --->", "VIS.X SDK failed : Caught Exception.", e)
            } catch (err: Error) {
                Log.e("VISX_SDK --->", "VIS.X SDK failed : Uncaught Error.", err)
            }
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only landscape and portrait are forwarded, as the strings "landscape" and "portrait".
        // Any other orientation value sends nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            callback.onOrientationChanged(if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait")
        }
    }

    fun setCallback(cb: ContainerCallback) {
        callback = cb
    }

    fun addChildView(v: View?) {
        if (v != null) {
            // An AdWebView replaces every current child, while any other view is appended after
            // the existing ones.
            if (v is AdWebView) {
                removeAllViews()
                addView(v)
            } else {
                addView(v)
            }
        }
    }

    fun notifyReady() {
        callback.onReady()
    }

    fun notifyCloseExpandedAd() {
        callback.onCloseExpandedAd()
    }

    fun notifyDestroy() {
        callback.onDestroy()
    }

    interface ContainerCallback {
        fun onOrientationChanged(orientation: String?)
        fun onResized(width: Int, height: Int)
        fun onReady()
        fun onCloseExpandedAd()
        fun onClosed()
        fun onDestroy()
    }

    interface ModalCallback {
        fun onClosed()
    }

}
