package app.items2;

import com.fcm.R;

import app.list.ListItem;

/**
 * List row without data that always uses the item_divider layout.
 */
public class DividerItem implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_divider;
    }
}
