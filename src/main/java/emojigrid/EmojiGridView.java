/*
 * showItems accepts a list of any ListItem subtype, so a List<EmojiListItem> passes as it is.
 */
package emojigrid;

import java.util.List;

import app.list.ListItem;

/**
 * One page of the emoji picker: the category it shows (null for the search page) and its cells.
 */
public interface EmojiGridView {
    void showItems(List<? extends ListItem> items);

    String getCategory();
}
