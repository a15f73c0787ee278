/*
 * Turns emoji entries into list items for one attached view. loadCategory looks a group up by name
 * in the repository, applySearchResults takes the entries as given, and both go through show,
 * which wraps each entry in an EmojiListItem.
 */
package emojigrid;

import java.util.ArrayList;
import java.util.List;

import app.emoji.EmojiEntry;
import app.emoji.EmojiGroup;
import app.util.DataRepository;
import base.BasePresenter;
import items.EmojiListItem;

/**
 * Fills an emoji page: a category page with its group's emojis, the search page with the results
 * it is given.
 */
public class EmojiGridPresenter extends BasePresenter {

    private EmojiGridView view;

    public void attachView(EmojiGridView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
        // Once the view is null, show returns early, so results that arrive after detach are
        // dropped.
        view = null;
    }

    /**
     * A null or unknown category (the search page) shows nothing until results arrive.
     */
    public void loadCategory(String category) {
        List<EmojiEntry> emojis = new ArrayList<>();
        if (category != null) {
            for (EmojiGroup group : DataRepository.getEmojiGroups()) {
                if (category.equals(group.getName())) {
                    // The first group whose name matches wins, and its own list is passed on
                    // without copying.
                    emojis = group.getEmojis();
                    break;
                }
            }
        }
        show(emojis);
    }

    public void applySearchResults(List<EmojiEntry> emojis) {
        show(emojis);
    }

    private void show(List<EmojiEntry> emojis) {
        // Nothing is built while no view is attached.
        if (view == null) return;
        List<EmojiListItem> items = new ArrayList<>();
        // A null list shows an empty page rather than failing.
        if (emojis != null) {
            for (EmojiEntry entry : emojis) {
                items.add(new EmojiListItem(entry));
            }
        }
        view.showItems(items);
    }
}
