/*
 * Supplies the exclude filter row layout to the list.
 */
package app.filter.exclude;

import com.fcm.R;

import app.list.ListItem;

public class ExcludeItemLayout implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_exclude;
    }
}
