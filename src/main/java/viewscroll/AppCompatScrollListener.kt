/*
 * Passes scroll callbacks to the understitial handler: every scroll change, whatever its
 * coordinates, calls updateAdPosition. The alias lets the handler refer to this class by its own
 * name.
 */
package viewscroll

import adview.AppCompatScrollView
import android.view.View

/**
 * Moves the understitial ad on each scroll of an AppCompatScrollView.
 */
class AppCompatScrollListener(private val handler: UnderstitialHandler) : AppCompatScrollView.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) =
        handler.updateAdPosition()
}

/** The same listener, under the name the handler registers it with. */
typealias AppCompatScrollChangeHandler = AppCompatScrollListener
