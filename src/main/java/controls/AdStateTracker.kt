/*
 * Keeps two flags for each ad controller and recomputes the close button's visibility after every
 * change. The weak map lets a controller be garbage collected without its entry being removed by
 * hand.
 */
package controls

import android.view.View
import app.ads.manager.InlineAdController
import java.util.WeakHashMap

/**
 * Shows a manager's close button while its ad is active (an interstitial on screen) or expanded,
 * and hides it otherwise.
 */
object AdStateTracker {
    const val TAG = "VisxCloseButton"
    private const val ACTIVE = 0
    private const val EXPANDED = 1
    /**
     * Each array holds the ACTIVE flag at index 0 and the EXPANDED flag at index 1; a new array
     * starts with both false.
     */
    private val states = WeakHashMap<InlineAdController, BooleanArray>()

    /**
     * An alias of setActive.
     */
    fun track(manager: InlineAdController, active: Boolean) = setActive(manager, active)

    fun setActive(manager: InlineAdController, active: Boolean) = update(manager, ACTIVE, active)

    fun setExpanded(manager: InlineAdController, expanded: Boolean) = update(manager, EXPANDED, expanded)

    private fun update(manager: InlineAdController, index: Int, value: Boolean) {
        val state = states.getOrPut(manager) { BooleanArray(2) }
        state[index] = value
        // Visible while either flag is true: active true and expanded false still shows the
        // button, and only both false hides it. A controller with no close button only records the
        // flags.
        manager.closeButton?.visibility = if (state[ACTIVE] || state[EXPANDED]) View.VISIBLE else View.GONE
    }
}
