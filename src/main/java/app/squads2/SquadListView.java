/*
 * Display contract used by SquadListPresenter: clear the list, or show loaded squad items.
 */
package app.squads2;

import java.util.List;

import app.list.ListItem;

public interface SquadListView {

    void clearItems();

    void showItems(List<ListItem> items);
}
