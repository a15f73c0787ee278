/*
 * List row for one MenuItem2 whose layout depends on the wrapped filter.
 */
package app.items2;

import com.fcm.R;

import app.api.model.MenuItem2;

import app.list.ListItem;

public class FilterStatItem implements ListItem {
    private MenuItem2 filter;

    public FilterStatItem(MenuItem2 filter) {
        this.filter = filter;
    }

    @Override
    public int getLayoutId() {
        // A filter that reports isTitle gets the title layout and any other filter the plain stat
        // layout; filter must be non-null here.
        if (filter.isTitle()) {
            return R.layout.item_filter_stat_title;
        } else {
            return R.layout.item_filter_stat;
        }
    }

    public MenuItem2 getFilter() {
        return filter;
    }
}
