/*
 * A holder for a static row: the constructor only hands the view to ItemViewHolder, and bind
 * ignores the item, the index and the click listener.
 */
package divider;

import android.view.View;

import app.items2.DividerItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;

/**
 * The line between two changelog versions. The row holds no data, so a bind leaves the view as
 * inflated.
 */
public class DividerViewHolder extends ItemViewHolder<DividerItem> {

    public DividerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(DividerItem item, int index, ItemClickListener itemClickListener) {
    }
}
