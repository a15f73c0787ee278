/*
 * Keeps an ad view visually pinned to an anchor's screen band while the surrounding list or scroll
 * view moves. The constructor records the anchor's global top and bottom once, adjusted by two
 * offsets; updateAdPosition then recomputes the ad view's y inside its container from the
 * container's window position and visible fraction. addScrollListener routes scroll events to
 * updateAdPosition, through the shared scrollChangeListeners map on API 23 and up or a per-view
 * listener below that, and removeScrollListener or detachIfScrollable undo that wiring for the
 * controller's scrollable view.
 */
package viewscroll

import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.View
import android.view.View.OnScrollChangeListener
import android.view.ViewTreeObserver
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import ad.container.AdViewContainer

import app.ads.manager.InlineAdController

import viewutil.DisplayUtils
import layout.LayoutUtils

import adview.AppCompatScrollView

import logging.LogCategory
import logging.LogLevel
import logging.Logger2

class UnderstitialHandler internal constructor(
    private val adContainer: AdViewContainer,
    anchorView: View,
    private val disableScrollHandling: Boolean,
    offsets: IntArray
) {

    /**
     * Anchor bounds in global coordinates, fixed at construction; they are not refreshed if the
     * anchor later moves or resizes.
     */
    private var viewTopY: Int = 0
    private var viewBottomY: Int = 0
    private var viewHeight: Int = 0
    private var anchorViewOffset: Int = 0

    /**
     * Read by removeScrollListener to detach from a RecyclerView; nothing in this class assigns
     * it.
     */
    var recyclerScrollListener: RecyclerScrollListener? = null

    private var scrollChangeListener: OnScrollChangeListener? = null

    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Only whether it is non-null matters: removeScrollListener checks it before clearing the
     * AppCompat scroll listener.
     */
    private var appCompatScrollListener: AppCompatScrollListener? = null

    /**
     * offsets needs at least two entries: offsets[0] pushes the top down and offsets[1] pulls the
     * bottom up, e.g. a rect from 200 to 1000 with offsets [50, 30] gives viewTopY 250 and
     * viewBottomY 970.
     */
    init {
        val viewGlobalRect = DisplayUtils.getViewGlobalRect(anchorView)

        viewHeight = anchorView.height
        viewTopY = viewGlobalRect.top + offsets[0]
        anchorViewOffset = offsets[1]
        viewBottomY = viewGlobalRect.bottom - anchorViewOffset
    }

    /**
     * Only logs when the container has no first child. Otherwise percentVisible is the container's
     * visible rect area over the ad view's area times 100, and the first matching branch below
     * sets adView.y relative to the container top.
     */
    fun updateAdPosition() {
        if (adContainer.getChildAt(0) != null) {
            val adView = adContainer.getChildAt(0)
            val containerCoordinates = IntArray(2)

            adContainer.getLocationInWindow(containerCoordinates)

            val containerTopY = containerCoordinates[1]
            val rect = Rect()
            val isVisible = adContainer.getGlobalVisibleRect(rect)
            var percentVisible = 0.0
            if (isVisible) {
                val visibleArea = (rect.height() * rect.width()).toDouble()
                val totalArea = (adView.height * adView.width).toDouble()
                percentVisible = visibleArea / totalArea * 100
            }

            val cont = IntArray(2)
            adContainer.getLocationInWindow(cont)
            val containerY = cont[1]

            when {
                // Anchor top at or below the container top: shift the ad down by the gap, e.g.
                // viewTopY 100 and container at 50 give y = 50, lining the ad's top up with the
                // anchor top.
                viewTopY >= containerY -> adView.y = (viewTopY - containerTopY).toFloat()
                // Partly visible with a bottom offset and enough room for the anchor height: align
                // the ad's bottom with viewBottomY.
                percentVisible > 0 && percentVisible < 100 && anchorViewOffset > 0 && (containerY + viewBottomY - viewTopY) >= viewHeight ->
                    adView.y = (viewBottomY - containerTopY - adView.height).toFloat()
                // The ad would reach past the anchor bottom, so its bottom is aligned with
                // viewBottomY, e.g. container at 300, ad height 400 and viewBottomY 600 give 700 >
                // 600 and y = 600 - 300 - 400 = -100.
                containerY + adView.height > viewBottomY -> {
                    adView.y = (viewBottomY - containerTopY - adView.height).toFloat()
                }
                // Fully visible with no earlier branch matching: the ad sits at the container's
                // top.
                percentVisible >= 100.0 -> {
                    adView.y = 0f
                }
                percentVisible != 0.0 && (containerTopY - viewTopY) < 0 -> {
                    adView.y = (viewTopY - containerTopY).toFloat()
                }
                else -> {
                    // Partly visible with the container top still at or above the anchor bottom:
                    // align the ad's bottom with viewBottomY; otherwise y is left as it was.
                    if (percentVisible > 0 && containerTopY <= viewBottomY) {
                        adView.y = (viewBottomY - containerTopY - adView.height).toFloat()
                    }
                }
            }
        } else {
            Log.e(TAG, "VisxAdViewContainer OR VisxAdView is NULL")
        }
    }

    fun addScrollListener(controller: InlineAdController, view: View) {
        Logger2.logRemote(
            LogCategory.REMOTE_LOGGING,
            TAG,
            "UnderstitialEffectSuccess",
            LogLevel.DEBUG,
            "initScrollHandler",
            controller
        )

        // On API 23 and up, each handler's listener goes into the shared map under its container's
        // hash code, so a later handler for the same container replaces the earlier one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!disableScrollHandling) {
                scrollChangeListener = OnScrollChangeListener {
                        changedView, scrollX,
                        scrollY,
                        oldScrollX,
                        oldScrollY ->
                    onViewScrollChanged(this, changedView, scrollX, scrollY, oldScrollX, oldScrollY)
                }

                scrollChangeListeners[adContainer.hashCode()] = scrollChangeListener as OnScrollChangeListener
                // This replaces any earlier scroll listener on the view; dispatchScroll then fans
                // each event out to every map entry, including handlers of other containers.
                view.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    dispatchScroll(
                        v,
                        scrollX,
                        scrollY,
                        oldScrollX,
                        oldScrollY
                    )
                }
            }
        } else {
            // Below API 23, AppCompatScrollView gets a dedicated listener; other views use the
            // ViewTreeObserver, which fires for any scroll in the tree.
            if (view is AppCompatScrollView) {
                appCompatScrollListener = AppCompatScrollListener(this)
                view.setAppCompatOnScrollChangeListener(AppCompatScrollChangeHandler(this))
            } else {
                scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { onViewScrolled(this) }
                val observer = view.viewTreeObserver
                observer.addOnScrollChangedListener(scrollChangedListener)
            }
        }
    }

    /**
     * Detaching depends on the controller's scrollableView type and mirrors the branches used when
     * attaching.
     */
    fun removeScrollListener(controller: InlineAdController) {
        when (controller.scrollableView) {
            is RecyclerView -> {
                if (recyclerScrollListener != null) {
                    (controller.scrollableView as RecyclerView).removeOnScrollListener(recyclerScrollListener!!)
                }
            }
            is ScrollView,
            is NestedScrollView
            -> {
                // On API 23 and up this clears the view's listener entirely, which stops
                // dispatchScroll for every handler fed by that view; the shared map entry is not
                // removed here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (scrollChangeListener != null && controller.scrollableView != null) {
                        (controller.scrollableView as View).setOnScrollChangeListener(null)
                    }
                } else {
                    when (controller.scrollableView) {
                        is AppCompatScrollView -> {
                            if (appCompatScrollListener != null) {
                                (controller.scrollableView as AppCompatScrollView).setAppCompatOnScrollChangeListener(null)
                            }
                        }
                        else -> {
                            if (scrollChangedListener != null) {
                                controller.scrollableView?.viewTreeObserver?.removeOnScrollChangedListener(scrollChangedListener)
                            }
                        }
                    }
                }
            }
            else -> {
                // Any other view type only produces a remote notice; nothing is detached.
                Logger2.logRemote(
                    LogCategory.REMOTE_LOGGING,
                    TAG,
                    "UnderstitialEffectFailed : " +
                        "Unsupported view type element. The supported type are RecyclerView and ScrollView. Please select one of these",
                    LogLevel.NOTICE,
                    "viewTypeError",
                    controller
                )
            }
        }
    }

    companion object {

        val TAG: String = "UnderstitialHandler"

        /**
         * Shared across all handlers; entries are added or replaced in this class and cleared when a
         * manager is destroyed.
         */
        val scrollChangeListeners = HashMap<Int, OnScrollChangeListener>()

        /**
         * RecyclerView listeners of all handlers, keyed by container hash code.
         */
        val pendingListeners = HashMap<Int, RecyclerView.OnScrollListener>()

        /**
         * Forwards one scroll event to every listener in scrollChangeListeners, whichever view
         * scrolled, so each handler recomputes its own ad position; HashMap iteration order is
         * unspecified.
         */
        @JvmStatic
        fun dispatchScroll(
            v: View,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            scrollChangeListeners.forEach {
                it.value.onScrollChange(
                    v,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        }

        private fun onViewScrolled(handler: UnderstitialHandler) {
            handler.updateAdPosition()
        }

        /**
         * The scroll values are ignored; position is recomputed from window coordinates instead.
         */
        private fun onViewScrollChanged(
            handler: UnderstitialHandler,
            changedView: View,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            handler.updateAdPosition()
        }

        /**
         * Acts only for the three supported scrollable types and only when the controller's
         * container has a handler; the work is posted to the UI thread because it changes layout.
         */
        fun detachIfScrollable(controller: InlineAdController) {
            val scrollable = controller.scrollableView

            if (scrollable is ScrollView || scrollable is NestedScrollView || scrollable is RecyclerView) {
                if (controller.adContainer != null && controller.adContainer?.understitialHandler != null) {
                    controller.runOnUiThread {
                        resetSizeAndDetach(controller)
                    }
                }
            }
        }

        private fun resetSizeAndDetach(controller: InlineAdController) {
            // Full width (-1) and wrapped height (-2) for the ad container
            LayoutUtils.setSize(controller.adContainer, -1, -2)

            // The handler stays set on the container; only its scroll wiring is removed.
            controller.adContainer?.let {
                if (it.understitialHandler != null) {
                    it.understitialHandler!!.removeScrollListener(controller)
                }
            }
        }
    }
}
