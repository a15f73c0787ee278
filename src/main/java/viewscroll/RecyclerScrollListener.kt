/*
 * Repositions the handler's ad on every RecyclerView scroll callback, ignoring the scroll deltas.
 */
package viewscroll

import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollListener(private val handler: UnderstitialHandler) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        handler.updateAdPosition()
    }
}
