/*
 * Turns a tap on a similar player row into navigation to that player's details. The navigator
 * comes from the app component during construction. The year is kept in a field the screen can
 * replace, and every tap reads the current value.
 */
package similar;

import com.syrovik.app.App;

import app.list.ItemClickListener;
import app.navigation.ScreenNavigator;
import app.player2.Player;

/**
 * Opens the details of a tapped similar player in the year the details screen shows; the screen
 * hands on a new year through setYear.
 */
public class SimilarPlayerListener implements ItemClickListener<Player> {

    ScreenNavigator navigator;

    private String year;

    public SimilarPlayerListener(String year) {
        App.getAppComponent().inject(this);
        this.year = year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void onPlayerSelected(Player player) {
        // Rows with no player or no player id are ignored, so the navigator never gets a null id.
        if (player == null || player.getPlayerId() == null) return;
        navigator.openPlayerDetails(player.getPlayerId(), year);
    }

    @Override
    public void onItemClick(Player item) {
        onPlayerSelected(item);
    }
}
