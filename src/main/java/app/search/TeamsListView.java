/*
 * Callbacks the presenter uses to show suggestions, switch tabs, render team rows and stop
 * loading.
 */
package app.search;

import java.util.List;

import app.list.ListItem;

public interface TeamsListView {

    void showSuggestions(List<String> data, String id);

    void selectTab(int tab);

    void showTeams(List<ListItem> items, boolean showToast);

    void hideLoading();
}
