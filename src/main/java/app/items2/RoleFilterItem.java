package app.items2;

import com.fcm.R;

import app.api.model.Player;

import app.list.ListItem;

/**
 * List row offering one app.api.model.Player as a role choice, shown with the
 * item_filter_chooser_role layout.
 */
public class RoleFilterItem implements ListItem {
    private Player role;

    public RoleFilterItem(Player role) {
        this.role = role;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_chooser_role;
    }

    public Player getRole() {
        return role;
    }
}
