/*
 * List row model that only names the international reputation filter layout; it holds no state.
 */
package reputationitem;

import com.fcm.R;

import app.list.ListItem;

/**
 * The content row of the international reputation section.
 */
public class IntlReputationModel implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_intl_reputation;
    }
}
