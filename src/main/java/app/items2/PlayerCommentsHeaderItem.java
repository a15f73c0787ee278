/*
 * List row wrapping a RequestResult as the header of a player's comments, shown with the
 * item_player_comments_header layout.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import comments.RequestResult;

public class PlayerCommentsHeaderItem implements ListItem {
    private RequestResult header;

    public PlayerCommentsHeaderItem(RequestResult header) {
        this.header = header;
    }

    public RequestResult getHeader() {
        return header;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_player_comments_header;
    }
}
