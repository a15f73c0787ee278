/*
 * A list row whose only behaviour is naming the item_filter_sorting layout.
 */
package sorting;

import com.fcm.R;

import app.list.ListItem;

/**
 * The content row of the sorting section.
 */
public class SortingItemModel implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_sorting;
    }
}
