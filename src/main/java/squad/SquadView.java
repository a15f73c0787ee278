/*
 * Callbacks SquadPresenter uses to show a player page or search result, report created or updated
 * squad ids, and reload the squad on retry.
 */
package squad;

import app.model.squad.PlayerPage;

import squadinfo.SquadResponse;

public interface SquadView {
    void showPlayerDetails(PlayerPage playerPage);

    void showPlayer(SquadResponse response);

    void onSquadCreated(String squadId);

    void reloadSquad();

    void onSquadUpdated(String squadId);
}
