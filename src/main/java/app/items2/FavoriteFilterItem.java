/*
 * Wraps one FilterGroup so the list adapter can show it; the layout id doubles as the row's view
 * type, and the group is kept as passed.
 */
package app.items2;

import com.fcm.R;

import app.filter2.FilterGroup;
import app.list.ListItem;

/**
 * Row of the saved filters list: one named filter set.
 */
public class FavoriteFilterItem implements ListItem {
    private FilterGroup filter;

    public FavoriteFilterItem(FilterGroup filter) {
        this.filter = filter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_favorite_filter;
    }

    public FilterGroup getFilter() {
        return filter;
    }
}
