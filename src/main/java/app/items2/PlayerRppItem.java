/*
 * List row pairing a TeamColors value, stored as rpp, with the Player it belongs to. The row uses
 * the item_player_rpp layout, and both values are returned unchanged by their getters.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import app.model.squad.Player;

import app.model.squad.TeamColors;

public class PlayerRppItem implements ListItem {
    private TeamColors rpp;
    private Player playerInfo;

    public PlayerRppItem(TeamColors rpp, Player playerInfo) {
        this.rpp = rpp;
        this.playerInfo = playerInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_player_rpp;
    }

    public TeamColors getRpp() {
        return rpp;
    }

    public Player getPlayerInfo() {
        return playerInfo;
    }
}
