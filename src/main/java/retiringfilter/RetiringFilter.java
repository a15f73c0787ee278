/*
 * List row model that only names the retiring filter layout; it holds no state of its own.
 */
package retiringfilter;

import com.fcm.R;

import app.list.ListItem;

/**
 * The content row of the retiring section; the filter it builds is app.filter2.RetiringFilter.
 */
public class RetiringFilter implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_retiring;
    }
}
