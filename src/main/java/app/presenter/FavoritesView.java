/*
 * Defines what the favourites screen must do for its presenter: take a complete list of rows and
 * show it.
 */
package app.presenter;

import java.util.List;

import app.list.ListItem;

/**
 * The favourites screen: showPlayers replaces the list, an empty list included.
 */
public interface FavoritesView {

    void showPlayers(List<ListItem> items);
}
