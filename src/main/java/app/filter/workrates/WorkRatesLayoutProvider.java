/*
 * Supplies the layout resource that the list inflates for the work-rates filter row.
 */
package app.filter.workrates;

import com.fcm.R;
import app.list.ListItem;

public class WorkRatesLayoutProvider implements ListItem {

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_work_rates;
    }
}
