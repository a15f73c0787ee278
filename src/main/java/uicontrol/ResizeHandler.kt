/*
 * Resizes an inline ad as an MRAID resize. The container is lifted out of its normal parent into a
 * full-screen overlay on the activity's decor view, and it is put back when it is closed. resize()
 * turns the dp properties into pixels and clamps the position to the screen. It stores the results
 * in fields, then posts moveToOverlay to the UI thread, which reads those fields, so resize must
 * run before the move. restoreLayout, called from the close button or from ExpandHandler, posts
 * the reverse move. isOverlayShown tracks which of the two layouts is current.
 */
package uicontrol

import app.ads.manager.InlineAdController
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import controls.AdStateTracker
import controls.ButtonFactory
import layout.LayoutUtils
import logging.LogCategory
import logging.LogLevel
import logging.Logger2
import mraid.ResizeProperties
import mraid.ViewState

/**
 * Handles resize operations for an ad.
 */
internal class ResizeHandler(private val manager: InlineAdController, private var resizeProperties: ResizeProperties) {

  /**
   * These three views are read from the manager once, at construction, so later changes on the
   * manager are not seen here.
   */
  private val adView = manager.webView
  private val container = manager.adContainer
  private val parentContainer = manager.overlayView
  private var overlayLayout: RelativeLayout? = null
  private var decorView: ViewGroup? = null
  /**
   * True from the first move into the overlay until restoreOriginalLayout. ExpandHandler reads it
   * to decide whether to restore before expanding.
   */
  var isOverlayShown = false
  /**
   * A buffer that getLocationOnScreen fills with the container's on-screen x and y.
   */
  private val location = intArrayOf(0, 0)
  private var resizeWidth: Int = 0
  private var resizeHeight: Int = 0
  private var baseX: Int = 0
  private var baseY: Int = 0
  /**
   * x and y are the final on-screen pixel position after clamping, and moveToOverlay uses them.
   */
  private var x: Int = 0
  private var y: Int = 0
  /**
   * Stays at its previous value, 0 at first, when the visible display frame starts at the top of
   * the screen.
   */
  private var statusBarHeight: Int = 0
  private var screenWidth: Int = 0
  private var screenHeight: Int = 0

  companion object {
    val TAG = "ResizeHandler"
  }

  fun onCloseClick(view: View?) {
    restoreLayout()
  }

  private fun logResizeError(error: String) {
    adView?.reportError(error, "initResize")
    Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "MraidResizeFailed Error: " + error, LogLevel.NOTICE, "initResize", manager)
  }

  /**
   * Moves the resized container from its original parent to the decorView.
   */
  private fun moveToOverlay() {
    if (!isOverlayShown) {
      decorView = manager.activity?.window?.decorView as ViewGroup
      overlayLayout = RelativeLayout(manager.context)
      val params = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT
      )
      val rectangle = Rect()
      val window: Window? = manager.activity?.window
      window?.decorView?.getWindowVisibleDisplayFrame(rectangle)
      // The overlay is pushed below the status bar only when the visible frame does not start at
      // the top.
      if (rectangle.top != 0) {
        params.setMargins(0, statusBarHeight, 0, 0)
      }
      overlayLayout?.layoutParams = params
      decorView?.addView(overlayLayout)
      // A view can have only one parent, so the container must leave its parent before it is added
      // to the overlay.
      parentContainer?.removeView(container)
    }
    container?.x = x.toFloat()
    // The overlay is already offset by the status bar margin, so y=300 with statusBarHeight=63
    // places the container at 237 inside it.
    container?.y = (y - statusBarHeight).toFloat()
    LayoutUtils.setSize(container, resizeWidth, resizeHeight)
    // A later resize only moves and resizes the container, and the overlay and close button are
    // added only once.
    if (!isOverlayShown) {
      overlayLayout?.addView(container)
      container!!.addView(createCloseButton())
    }
    isOverlayShown = true
  }

  private fun createCloseButton(): Button {
    val closeButton = ButtonFactory.CloseButtonFactory.create(manager, adView)
    closeButton.setOnClickListener { v ->
      onCloseClick(v)
    }
    return closeButton
  }

  /**
   * Removes the ad container from the decorView and adds it again back to
   * the original parent. Restores the orientation settings.
   */
  fun restoreLayout() {
    // Does nothing until an overlay has been created, because overlayLayout is null before the
    // first move.
    if (container == null || overlayLayout == null || adView == null ||
      parentContainer == null) {
      return
    }
    manager.activity?.runOnUiThread { ->
      restoreOriginalLayout()
    }
  }

  private fun restoreOriginalLayout() {
    val orientationController = manager.refreshController
    if (orientationController != null) {
      orientationController.isLocked = false
    }
    if (orientationController != null && orientationController.originalOrientation != -999) {
      orientationController.manager.activity?.requestedOrientation = orientationController.originalOrientation
    }
    AdStateTracker.setExpanded(manager, false)
    overlayLayout?.removeView(container)
    decorView?.removeView(overlayLayout)
    LayoutUtils.setSize(container, 0, 0)
    // Drops the close button along with everything else, and then only the web view is added back.
    container?.removeAllViews()
    container?.y = 0f
    container?.x = 0f
    container?.addView(adView)
    if (parentContainer != null) {
      // Where the container is put back depends on the parent's children. With two it goes at
      // index 1. With one it goes after the child if that child's id is 10001, or before it
      // otherwise. With none it is appended.
      if (parentContainer.childCount > 0) {
        if (parentContainer.childCount == 2) {
          parentContainer.addView(container, 1)
        } else if (parentContainer.childCount == 1) {
          if (parentContainer.getChildAt(0).id == 10001) {
            parentContainer.addView(container)
          } else {
            parentContainer.addView(container, 0)
          }
        }
      } else {
        parentContainer.addView(container)
      }
    }
    adView?.setState(ViewState.DEFAULT)
    manager.state = ViewState.DEFAULT
    isOverlayShown = false
  }

  /**
   * Resizes the ad view if valid parameters are passed.
   * Prevents the ad view from getting partially off-screen.
   */
  fun resize() {

    // Convert the pixels from 'dp' to 'px'
    val density: Float = manager.density
    // The product is truncated to px, so at density 2.75, 320 dp becomes 880 px.
    resizeWidth = (resizeProperties.width * density).toInt()
    resizeHeight = (resizeProperties.height * density).toInt()
    // Offsets are scaled and truncated like the size.
    baseX = (resizeProperties.offsetX * density).toInt()
    baseY = (resizeProperties.offsetY * density).toInt()

    container?.getLocationOnScreen(location)

    // The x,y coordinates start from the ad container
    // whereas resize offsets are based off of the root most view.
    x = baseX + location[0]
    // For example, offsetY 10 dp at density 2 is 20 px, so a container at screen y 400 gives y
    // 420.
    y = baseY + location[1]

    // Checking whether the status bar is visible
    val rectangle = Rect()
    val window: Window? = manager.activity?.window
    window?.decorView?.getWindowVisibleDisplayFrame(rectangle)
    // The status bar height is taken as the top of the visible display frame.
    if (rectangle.top != 0) {
      val rectangle1 = Rect()
      manager.activity?.window?.decorView?.getWindowVisibleDisplayFrame(rectangle1)
      statusBarHeight = rectangle1.top
    }
    screenWidth = manager.context.resources?.displayMetrics?.widthPixels ?: 0
    screenHeight = manager.context.resources?.displayMetrics?.heightPixels ?: 0
    // Checked before clamping. On a 1080 px wide screen a width of 1200 px is rejected, and
    // nothing is moved.
    if (resizeWidth > screenWidth || resizeHeight > screenHeight) {
      logResizeError("The given resize dimensions are larger than the screen.")
      return
    }
    if (x < 0) {
      x = 0
    } else if (x + resizeWidth > screenWidth) {
      // Shifts left so that the right edge meets the screen edge: x 900, width 400 and screen 1080
      // give x 680.
      x -= x + resizeWidth - screenWidth
    }
    // Keeps the top below the status bar, or moves it up so that the bottom meets the screen edge.
    if (y < statusBarHeight) {
      y = statusBarHeight
    } else if (y + resizeHeight > screenHeight) {
      y -= y + resizeHeight - screenHeight
    }

    // Checking whether the view is partially off screen
    if (x + resizeWidth > screenWidth) {
      logResizeError("The given resize dimensions put the view partially off-screen on X axis.")
      return
    } else if (y + resizeHeight > screenHeight) {
      logResizeError("The given resize dimensions put the view partially off-screen on Y axis.")
      return
    }

    manager.cancelPendingTask()
    // The move is only posted, so the state below is set before moveToOverlay has run.
    showOverlay()
    if (adView != null) {
      val newState: ViewState = ViewState.RESIZED
      adView.setState(newState)
      manager.state = newState
    }
    Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "MraidResizeSuccess", LogLevel.DEBUG, "initResize", manager)
  }

  private fun showOverlay() {
    // Returns without logging and without posting the move.
    if (parentContainer == null || container == null) {
      return
    }
    manager.activity?.runOnUiThread { ->
      moveToOverlay()
    }
  }

}
