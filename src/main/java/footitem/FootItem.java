/*
 * The row holds no state, and every instance returns the same layout id.
 */
package footitem;

import com.fcm.R;

import app.list.ListItem;

/**
 * The content row of the preferred-foot section.
 */
public class FootItem implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_foot;
    }
}
