/*
 * Every instance reports the same layout id, so all rows of this type share one layout. The card
 * field is never reassigned after construction.
 */
package items;

import com.fcm.R;

import app.list.ListItem;

import app.player.PlayerCard;

/**
 * Row of the popular players list, shown with its rank; holds the card as passed.
 */
public class PlayerListItem implements ListItem {
    private PlayerCard card;

    public PlayerListItem(PlayerCard card) {
        this.card = card;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_popular_player;
    }

    public PlayerCard getCard() {
        return card;
    }
}
