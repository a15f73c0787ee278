/*
 * The row holds no state, and every instance returns the same layout id.
 */
package gender;

import com.fcm.R;

import app.list.ListItem;

/**
 * The content row of the gender section.
 */
public class FilterGenderView implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_gender;
    }
}
