package app.items2;

import com.fcm.R;

import app.api.model.SortOption;

import app.list.ListItem;

/**
 * List row offering one SortOption as a stat column choice, shown with the
 * item_filter_chooser_stat_column layout.
 */
public class StatColumnFilterItem implements ListItem {
    private SortOption column;

    public StatColumnFilterItem(SortOption column) {
        this.column = column;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_chooser_stat_column;
    }

    public SortOption getColumn() {
        return column;
    }
}
