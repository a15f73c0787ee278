/*
 * Hands the tapped entry's name to the shared EmojiInputHelper. The constructor keeps nothing of
 * the page, so every handler behaves the same.
 */
package emojigrid;

import android.view.ViewGroup;

import app.emojiinput.EmojiInputHelper;
import app.list.ItemClickListener;
import items.EmojiListItem;

/**
 * A tapped emoji goes into the comment field the input helper is attached to, as its ":code:".
 * It serves the cells of one picker page.
 */
public class EmojiItemClickHandler implements ItemClickListener<EmojiListItem> {

    public EmojiItemClickHandler(ViewGroup page) {
    }

    @Override
    public void onItemClick(EmojiListItem item) {
        if (item == null || item.getEntry() == null) return;
        EmojiInputHelper.getInstance().insertEmoji(item.getEntry().getName());
    }
}
