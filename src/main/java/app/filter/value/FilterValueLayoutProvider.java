/*
 * List item that only reports the layout used for a filter value row.
 */
package app.filter.value;

import com.fcm.R;

import app.list.ListItem;

public class FilterValueLayoutProvider implements ListItem {

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_value;
    }
}
