/*
 * Display callbacks for search results; getType decides whether the presenter registers as the
 * global search listener.
 */
package search2;

import app.items2.PlayerItem;

import java.util.List;

public interface SearchView {

    void showEmptyState(boolean emptyState);

    int getType();

    void showItems(List<PlayerItem> items);
}
