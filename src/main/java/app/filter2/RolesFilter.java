/*
 * Wraps a Player as a role choice under the key "roles_web". getValue returns the player's id, and
 * getLabel passes the level and the display name, in that order, to the translated role format
 * string.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;
import app.api.model.Player;

public class RolesFilter extends FilterItem {

    private final Player role;

    public RolesFilter(Player role) {
        this.role = role;
    }

    @Override
    public String getLabel() {
        return String.format(App.getStringById(R.string.filter_role_representative), role.getLevel(), role.getDisplayName());
    }

    @Override
    public String getType() {
        return "roles_web";
    }

    @Override
    public String getValue() {
        return role.getId();
    }

    public Player getRole() {
        return role;
    }
}
