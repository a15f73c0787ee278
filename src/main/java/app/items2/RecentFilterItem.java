/*
 * List row wrapping one FilterSelection, shown with the item_recent_filter layout and returned
 * unchanged by getFilter.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import app.filter2.FilterSelection;

public class RecentFilterItem implements ListItem {
    private FilterSelection filter;

    public RecentFilterItem(FilterSelection filter) {
        this.filter = filter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recent_filter;
    }

    public FilterSelection getFilter() {
        return filter;
    }
}
