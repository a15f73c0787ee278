/*
 * Turns a tap on a squad player row into navigation to the player details screen. The constructor
 * asks the app component to inject the navigator, so construction has to finish before any tap
 * arrives. onItemClick forwards to onPlayerClick, which reads the view model's query and sort key
 * when the tap happens, not when the listener is built.
 */
package playerlist;

import com.syrovik.app.App;

import app.list.ItemClickListener;
import app.navigation.ScreenNavigator;
import app.player2.Player;
import app.search.SearchViewModel;

/**
 * Opens a squad player's details at the year and version the team screen shows, which its
 * SearchViewModel holds as query and sort key.
 */
public class PlayerClickListener implements ItemClickListener<Player> {

    /**
     * Package-private so PlayerClickListenerInjector can set it during the constructor's inject call.
     */
    ScreenNavigator navigator;

    private final SearchViewModel viewModel;

    public PlayerClickListener(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        // Fills navigator; until this returns, navigator is null and a click would throw.
        App.getAppComponent().inject(this);
    }

    /**
     * Without a view model the player opens at the year alone, which is then null too.
     */
    public void onPlayerClick(Player player) {
        if (player == null) {
            return;
        }
        if (viewModel == null) {
            navigator.openPlayerDetails(player.getPlayerId(), null);
        } else {
            // The query is passed as the year and the sort key as the version id.
            navigator.openPlayerDetailsWithVid(player.getPlayerId(), viewModel.getQuery(), viewModel.getSortKey());
        }
    }

    @Override
    public void onItemClick(Player item) {
        onPlayerClick(item);
    }
}
