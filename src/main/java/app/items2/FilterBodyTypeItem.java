/*
 * Carries a body type and a mutable selected flag, set at construction and changed through
 * setSelected, so the row's mark can be redrawn without building a new item.
 */
package app.items2;

import com.fcm.R;

import app.api.model.BodyType;
import app.list.ListItem;

/**
 * Row of the body type chooser; it is marked while its body type is chosen.
 */
public class FilterBodyTypeItem implements ListItem {
    private BodyType bodyType;
    private boolean selected;

    public FilterBodyTypeItem(BodyType bodyType, boolean selected) {
        this.bodyType = bodyType;
        this.selected = selected;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_chooser_body_type;
    }

    public BodyType getBodyType() {
        return bodyType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
