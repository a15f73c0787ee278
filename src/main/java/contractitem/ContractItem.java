/*
 * A row with no data of its own; the list identifies it only by the layout id it returns.
 */
package contractitem;

import com.fcm.R;

import app.list.ListItem;

/**
 * The content row of the contract section: the season years to pick the contract end from.
 */
public class ContractItem implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_contract;
    }
}
