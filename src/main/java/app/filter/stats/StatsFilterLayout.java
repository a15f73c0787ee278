/*
 * List row that inflates the stats filter item layout.
 */
package app.filter.stats;

import app.list.ListItem;

import com.fcm.R;

public class StatsFilterLayout implements ListItem {
    @Override public int getLayoutId() {
        return R.layout.item_filter_stats;
    }
}
