/*
 * Callbacks SearchPresenter uses to display league results and recent search history.
 */
package search;

import app.list.ListItem;

import java.util.List;

public interface SearchView {
    void showResults(List<ListItem> results);

    void showRecent(List<String> history, String sessionId);
}
