/*
 * Every method returns void, so the presenter gets nothing back and the view keeps its own state,
 * such as whether more comment pages follow.
 */
package details;

import java.util.List;

import app.list.ListItem;
import app.model.squad.PlayerPage;
import app.model.squad.PlayerResponse;
import app.model.squad.PlayerStatsBundle;
import app.model.squad.SimilarPlayersResponse;

/**
 * The player details screen as PlayerPresenter drives it: each tab's data, comment pages and the
 * redraws after votes and ads.
 */
public interface PlayerView {

    void showPlayerPage(PlayerPage pageData);

    void showSimilarPlayers(SimilarPlayersResponse data);

    /**
     * Takes raw responses, while showComments takes rows that are already built.
     */
    void showChangelog(List<PlayerResponse> data);

    void showIrlStats(PlayerStatsBundle data);

    /**
     * One page of comment rows; the view adds its own ad row and decides whether more pages follow.
     */
    void showComments(List<ListItem> data);

    /**
     * Returns to comments page 1 in the given order (top, new or cont) and loads it.
     */
    void onSortChanged(String sort);

    /**
     * Redraws the main info row, which shows the vote totals.
     */
    void refreshPlayerItem();

    void refreshLists();

    void refreshAdItem();

    void lockScroll();
}
