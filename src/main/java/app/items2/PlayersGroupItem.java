/*
 * List row holding a group label string, shown with the item_players_group layout.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

public class PlayersGroupItem implements ListItem {
    private String group;

    public PlayersGroupItem(String group) {
        this.group = group;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_players_group;
    }

    public String getGroup() {
        return group;
    }
}
