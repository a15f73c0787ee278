/*
 * Callbacks the presenter uses to show a player page and to release the player.
 */
package app.player3;

import app.model.squad.PlayerPage;

public interface PlayerView {

    void showPlayerAt(PlayerPage player, int position);
    void showPlayer(PlayerPage player);
    void releasePlayer();
}
