/*
 * List item whose layout is the age filter row, item_filter_age.
 */
package filter;

import app.list.ListItem;

import com.fcm.R;

public class FilterAgeItem implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_age;
    }
}
