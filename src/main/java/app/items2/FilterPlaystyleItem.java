/*
 * Wraps a PlayStyles filter model for one chooser row; unlike the club, league and nation rows it
 * has no selected field, so marking a row goes through the model object that getFilter returns.
 */
package app.items2;

import com.fcm.R;
import com.syrovik.app.model.not_obfuscated.FilterPlayStyleModel;

import app.list.ListItem;

/**
 * Row of the PlayStyles chooser; the selection lives in the model.
 */
public class FilterPlaystyleItem implements ListItem {
    private FilterPlayStyleModel filter;

    public FilterPlaystyleItem(FilterPlayStyleModel filter) {
        this.filter = filter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_chooser_playstyle;
    }

    public FilterPlayStyleModel getFilter() {
        return filter;
    }
}
