/*
 * Wraps a club model for a chooser row, with a selected flag that is changed only through
 * setSelected.
 */
package app.items2;

import com.fcm.R;
import com.syrovik.app.model.FilterClubModel;

import app.list.ListItem;

/**
 * Row of a club list; it is marked while its club is chosen.
 */
public class FilterClubItem implements ListItem {
    private FilterClubModel model;
    /**
     * Unselected until the chooser marks it, so a freshly built list shows no club chosen.
     */
    private boolean selected = false;

    public FilterClubItem(FilterClubModel model) {
        this.model = model;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_chooser_club;
    }

    public FilterClubModel getModel() {
        return model;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
