/*
 * List row wrapping one Player, shown with the item_player_main_info layout and returned unchanged
 * by getPlayerInfo.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import app.model.squad.Player;

public class PlayerMainInfoItem implements ListItem {
    private Player playerInfo;

    public PlayerMainInfoItem(Player playerInfo) {
        this.playerInfo = playerInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_player_main_info;
    }

    public Player getPlayerInfo() {
        return playerInfo;
    }
}
