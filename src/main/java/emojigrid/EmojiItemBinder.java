/*
 * Diff callbacks keyed on an emoji's name: an item whose identity matches is always treated as
 * having unchanged contents.
 */
package emojigrid;

import app.list.ItemDiffer;
import items.EmojiListItem;

/**
 * Two emoji cells are the same item, with the same contents, when they show the same emoji code.
 */
public class EmojiItemBinder extends ItemDiffer {

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return code(oldItems.get(oldItemPosition)).equals(code(newItems.get(newItemPosition)));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }

    private static String code(Object item) {
        if (item instanceof EmojiListItem && ((EmojiListItem) item).getEntry() != null) {
            // String.valueOf turns a null name into the text "null", so two entries with null
            // names compare equal.
            return String.valueOf(((EmojiListItem) item).getEntry().getName());
        }
        // Non-emoji items and items without an entry all map to the same key, so any two of them
        // count as the same item.
        return "";
    }
}
