/*
 * List row offering one NamedToggle as a traits choice, shown with the item_filter_chooser_traits
 * layout.
 */
package app.items2;

import com.fcm.R;

import app.api.model.NamedToggle;

import app.list.ListItem;

public class TraitsFilterItem implements ListItem {
    private NamedToggle traits;

    public TraitsFilterItem(NamedToggle traits) {
        this.traits = traits;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_chooser_traits;
    }

    public NamedToggle getTraits() {
        return traits;
    }
}
