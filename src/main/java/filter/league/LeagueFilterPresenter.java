/*
 * Builds the league list from DataRepository, marks leagues present in the global filters, and
 * turns a click into an action. In club selection mode a click selects the league in the view's
 * data source; otherwise it adds a LeagueFilter. refresh shows the items, then reports the
 * selection, then applies a pending selection. That pending step runs once in club mode and
 * preselects the league of the first TeamFilter's club.
 */
package filter.league;

import com.syrovik.app.model.FilterLeagueModel;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.filter2.FilterItem;
import app.filter2.LeagueFilter;
import app.filter2.TeamFilter;
import app.items2.FilterLeagueItem;
import app.util.DataRepository;
import app.util.PlayerViewHelper;
import presenter.BasePresenter;
import presenter.MvpView;

import java.util.ArrayList;
import java.util.List;

public class LeagueFilterPresenter extends BasePresenter {
    private boolean forClubSelection = false;
    private boolean leaguesLoaded = false;

    /**
     * Sends null when there are no filters or no LeagueFilter. Otherwise it sends the joined
     * values of every LeagueFilter, which LeagueFilterFragment splits on commas.
     */
    private void loadSelected() {
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters == null) {
            view.showTitle(null);
            return;
        }

        for (FilterItem filter : filters) {
            if (filter instanceof LeagueFilter) {
                view.showTitle(PlayerViewHelper.joinValuesOfType(filters, LeagueFilter.class));
                return;
            }
        }

        view.showTitle(null);
    }

    private void applyPendingSelection() {
        // leaguesLoaded is set even when no TeamFilter is found, so later refreshes never retry.
        if (!forClubSelection || leaguesLoaded) return;

        TeamFilter filter = findSelectedFilter();
        if (filter != null) {
            // Goes through onItemSelected, so in club mode this calls selectLeague. A lookup that
            // returns anything other than a FilterLeagueModel is ignored.
            onItemSelected(DataRepository.getLeagueOfClub(filter.getClub()));
        }
        leaguesLoaded = true;
    }

    /**
     * Only the first TeamFilter in the list is used.
     */
    private TeamFilter findSelectedFilter() {
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters == null) return null;

        for (FilterItem filter : filters) {
            if (filter instanceof TeamFilter) {
                return (TeamFilter) filter;
            }
        }

        return null;
    }

    private List<FilterLeagueItem> toLeagueItems(List<FilterLeagueModel> models) {
        List<FilterLeagueItem> items = new ArrayList<>();
        // A null source gives an empty list rather than null.
        if (models == null) return items;
        for (FilterLeagueModel league : models) {
            items.add(new FilterLeagueItem(league));
        }
        return items;
    }

    @Override
    public void refresh() {
        // The items must be shown before the selection is reported, because the fragment marks
        // only rows that already exist in its adapter.
        view.showItems(toLeagueItems(DataRepository.getLeagues()));

        loadSelected();
        applyPendingSelection();
    }

    public void onItemSelected(Object league) {
        if (!(league instanceof FilterLeagueModel)) return;

        // If the data source is null in club mode, control falls through to the next check, which
        // also finds null, so nothing happens.
        if (forClubSelection && view.getDataSource() != null) {

            view.getDataSource().selectLeague(
                    ((FilterLeagueModel) league).getLeagueId()
            );
            return;
        }

        if (view.getDataSource() != null) {
            view.getDataSource().addFilter(new LeagueFilter((FilterLeagueModel) league));
        }
    }

    @Override
    public void refreshItems() {
        // Re-syncs the selection flags only, without rebuilding the list.
        loadSelected();
    }

    @Override
    public void setError(String searchText) {
        // Replaces the shown list with the search results for the given text.
        view.showItems(toLeagueItems(DataRepository.searchLeagues(searchText)));
    }

    @Override
    public void attachView(MvpView view) {
        super.attachView(view);
    }

    public void setForClubSelection(boolean forClubSelection) {
        this.forClubSelection = forClubSelection;
    }
}
