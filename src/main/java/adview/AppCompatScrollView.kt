/*
 * ScrollView that forwards every scroll change to at most one listener of its own type, including
 * on releases that lack View.OnScrollChangeListener.
 */
package adview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

/**
 * A ScrollView that reports its scroll changes to one listener on every API level
 * (View.OnScrollChangeListener needs API 23).
 */
class AppCompatScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    interface OnScrollChangeListener {
        fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    private var appCompatListener: OnScrollChangeListener? = null

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    fun setAppCompatOnScrollChangeListener(listener: OnScrollChangeListener?) {
        appCompatListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // The parent runs first, so the listener sees the view already at its new offsets.
        super.onScrollChanged(l, t, oldl, oldt)
        appCompatListener?.onScrollChange(this, l, t, oldl, oldt)
    }
}
