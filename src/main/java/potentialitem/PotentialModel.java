/*
 * List row model that only names the potential filter layout.
 */
package potentialitem;

import com.fcm.R;

import app.list.ListItem;

/**
 * The content row of the potential section.
 */
public class PotentialModel implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_potential;
    }
}
