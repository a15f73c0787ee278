/*
 * List row wrapping one TeamInfo under the name player, shown with the item_favorite_player
 * layout.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import app.model.squad.TeamInfo;

public class FavoritePlayerItem implements ListItem {
    private TeamInfo player;

    public FavoritePlayerItem(TeamInfo player) {
        this.player = player;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_favorite_player;
    }

    public TeamInfo getPlayer() {
        return player;
    }
}
