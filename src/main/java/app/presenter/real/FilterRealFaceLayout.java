/*
 * Supplies the real-face filter row layout as a list item.
 */
package app.presenter.real;

import com.fcm.R;

import app.list.ListItem;

public class FilterRealFaceLayout implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_real_face;
    }
}
