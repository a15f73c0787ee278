/*
 * List row model that only names the positions filter layout.
 */
package positionitem;

import com.fcm.R;

import app.list.ListItem;

/**
 * The content row of the positions section.
 */
public class PositionModel implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_position;
    }
}
