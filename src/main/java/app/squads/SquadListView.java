/*
 * Screen contract that the squad list presenter drives with load and delete results.
 */
package app.squads;

import app.list.ListItem;

import java.util.List;

public interface SquadListView {

    void showEmpty();

    void showSquads(List<ListItem> items);

    void showDeleted(String id);

}
