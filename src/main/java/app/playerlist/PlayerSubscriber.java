/*
 * Handles taps on player rows by opening that player's details through the injected
 * ScreenNavigator with the current filter string, and forwards page switches to the view while
 * attached. After detach, notifyPage does nothing and clicks pass a null filter.
 */
package app.playerlist;

import com.syrovik.app.App;

import app.navigation.ScreenNavigator;

import app.list.ItemClickListener;

import app.player2.Player;

public class PlayerSubscriber implements ItemClickListener<Player> {

    private PlayerListView view;
    private String filter;

    ScreenNavigator adapter;

    public PlayerSubscriber(PlayerListView view, String filter) {
        this.view = view;
        this.filter = filter;
        App.getAppComponent().inject(this);
    }

    public void detach() {
        view = null;
        filter = null;
    }

    public void notifyPage(int nextPage) {
        if (view != null) {
            view.showPage(nextPage);
        }
    }

    @Override
    public void onItemClick(Player item) {
        adapter.openPlayerDetails(item.getPlayerId(), filter);
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
