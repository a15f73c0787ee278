/*
 * Wraps a nation model for a chooser row, with a selected flag that is changed only through
 * setSelected.
 */
package app.items2;

import com.fcm.R;
import com.syrovik.app.model.FilterNationModel;

import app.list.ListItem;

/**
 * Row of a nation list; it is marked while its nation is chosen.
 */
public class FilterNationItem implements ListItem {
    private FilterNationModel model;
    /**
     * Unselected until marked, so a freshly built list shows no nation chosen.
     */
    private boolean selected = false;

    public FilterNationItem(FilterNationModel model) {
        this.model = model;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_chooser_nation;
    }

    public FilterNationModel getModel() {
        return model;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
