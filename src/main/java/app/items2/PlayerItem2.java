/*
 * Wraps a squad Player for the team info layout, whose id also serves as the row's view type.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import app.player2.Player;

/**
 * Row for one player of a team's squad; holds the Player as passed.
 */
public class PlayerItem2 implements ListItem {
    private Player player;

    public PlayerItem2(Player player) {
        this.player = player;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_team_info_player;
    }

    public Player getPlayer() {
        return player;
    }
}
