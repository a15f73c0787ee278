/*
 * Callbacks the updates presenter uses to show player items or to toggle the empty state.
 */
package app.ui.updates;

import app.list.ListItem;

import java.util.List;

public interface UpdatesView {

    void showItems(List<ListItem> items);

    void showEmptyState(boolean add);
}
