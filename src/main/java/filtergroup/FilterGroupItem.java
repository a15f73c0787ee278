/*
 * A list row with no data of its own, drawn with the item_filter_group layout.
 */
package filtergroup;

import app.list.ListItem;

import com.fcm.R;

public class FilterGroupItem implements ListItem {

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_group;
    }
}
