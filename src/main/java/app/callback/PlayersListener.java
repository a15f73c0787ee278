/*
 * Receives either the loaded list items or notice that loading failed.
 */
package app.callback;

import app.list.ListItem;

import java.util.List;

public interface PlayersListener {
    void onPlayersLoaded(List<? extends ListItem> callback);
    void onLoadFailed();
}
