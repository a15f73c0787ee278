/*
 * Screen operations the presenter calls: progress and content states, player rows, cached filters
 * and groups, page switching, the refresh indicator and the current text query.
 */
package app.playerlist;

import app.list.ListItem;

import app.model.squad.PlayerVersion;

import java.util.HashMap;
import java.util.List;

public interface PlayerListView {
    void showProgress();
    void showContent();

    void showPlayers(List<ListItem> players);

    void showFilters(List<String> filters, String sessionId);
    void showGroups(HashMap<String, List<PlayerVersion>> cache, String sessionId);

    void showPage(int page);

    void setRefreshing(boolean state);

    String getFilterQuery();
}
