/*
 * Wraps a Player for the similar player layout, whose id also serves as the row's view type.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import app.player2.Player;

/**
 * Row of the similar players tab; holds the player as passed.
 */
public class SimilarPlayerItem implements ListItem {
    private Player player;

    public SimilarPlayerItem(Player player) {
        this.player = player;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_similar_player;
    }

    public Player getPlayer() {
        return player;
    }
}
