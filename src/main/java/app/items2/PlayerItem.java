/*
 * Wraps a PlayerCard so the list adapter can bind it with the search player layout, which is also
 * the row's view type.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import app.player.PlayerCard;

/**
 * Row of a player search result or of the latest updates; holds the card as passed.
 */
public class PlayerItem implements ListItem {
    private PlayerCard card;

    public PlayerItem(PlayerCard card) {
        this.card = card;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_player;
    }

    public PlayerCard getCard() {
        return card;
    }
}
