/*
 * List item for the content row of the wage section, identified only by its layout resource.
 */
package wageitem;

import com.fcm.R;

import app.list.ListItem;

/**
 * The content row of the wage section.
 */
public class FilterWageItem implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_wage;
    }
}
