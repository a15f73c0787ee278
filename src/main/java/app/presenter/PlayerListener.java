/*
 * Turns a tap on a favourite row into navigation to that player's details screen. It passes the
 * three TeamInfo fields straight through to the navigator.
 */
package app.presenter;

import com.syrovik.app.App;

import app.list.ItemClickListener;
import app.model.squad.TeamInfo;
import app.navigation.ScreenNavigator;

/**
 * Opens a favourite player's details. A favourite is stored as a TeamInfo whose name holds the
 * player id, logoUrl the game year and website the version id.
 */
public class PlayerListener implements ItemClickListener<TeamInfo> {

    /**
     * Package-private and without a setter, so PlayerListenerInjector is the way to fill it.
     */
    ScreenNavigator navigator;

    public PlayerListener() {
        App.getAppComponent().inject(this);
    }

    @Override
    public void onItemClick(TeamInfo item) {
        // The argument order is player id, year, version id, and it follows the field mapping
        // described above.
        navigator.openPlayerDetailsWithVid(item.getName(), item.getLogoUrl(), item.getWebsite());
    }
}
