package app.presenter;

import java.util.List;

import app.list.ListItem;

/**
 * Receives the converted list items, or a flag to show the error state.
 */
public interface ItemListView {

    void showItems(List<ListItem> items);
    void showError(boolean show);
}
