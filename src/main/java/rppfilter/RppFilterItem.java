/*
 * List row model that only names the rating-per-position layout; it has no state.
 */
package rppfilter;

import com.fcm.R;

import app.list.ListItem;

/**
 * The content row of the rating-per-position section.
 */
public class RppFilterItem implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_rpp;
    }
}
