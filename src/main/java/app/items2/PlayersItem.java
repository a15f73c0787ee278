/*
 * List row wrapping one app.player2.Player, shown with the item_players layout and returned by
 * getPlayers.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import app.player2.Player;

public class PlayersItem implements ListItem {
    private Player players;

    public PlayersItem(Player players) {
        this.players = players;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_players;
    }

    public Player getPlayers() {
        return players;
    }
}
