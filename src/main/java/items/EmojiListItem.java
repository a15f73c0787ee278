/*
 * Wraps one EmojiEntry that is set at construction and never reassigned. Every instance reports
 * the same layout id.
 */
package items;

import com.fcm.R;

import app.emoji.EmojiEntry;
import app.list.ListItem;

/**
 * One cell of the emoji picker's grid.
 */
public class EmojiListItem implements ListItem {
    private EmojiEntry entry;

    public EmojiListItem(EmojiEntry entry) {
        this.entry = entry;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_emoji;
    }

    public EmojiEntry getEntry() {
        return entry;
    }
}
