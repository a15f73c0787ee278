/*
 * List row for an ad slot with a mutable visible flag; getLayoutId returns item_ads whatever the
 * flag holds.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

public class AdsItem implements ListItem {
    private boolean visible;

    public AdsItem(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ads;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
