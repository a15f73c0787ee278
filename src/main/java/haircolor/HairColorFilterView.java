/*
 * The row holds no state, and every instance returns the same shared layout id.
 */
package haircolor;

import com.fcm.R;

import app.list.ListItem;

/**
 * The content row of the hair colour section.
 */
public class HairColorFilterView implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_hair_color;
    }
}
