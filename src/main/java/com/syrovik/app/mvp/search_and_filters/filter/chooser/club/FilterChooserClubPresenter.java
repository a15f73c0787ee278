/*
 * Fetches the clubs of the league set by the fragment from DataRepository, either all of them or
 * those matching a search, and wraps each as a row. After every list update, refreshItems joins
 * the values of all TeamFilters in the global filter list and passes them to showTitle to mark the
 * rows. A tap sends a new TeamFilter for the club to the view's data source.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.club;

import com.syrovik.app.model.FilterClubModel;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.filter2.TeamFilter;
import app.items2.FilterClubItem;
import app.util.DataRepository;
import app.util.PlayerViewHelper;
import presenter.BasePresenter;

/**
 * Lists the clubs of one league, searchable by name, and marks those the filters hold.
 */
public class FilterChooserClubPresenter extends BasePresenter {

    /**
     * Null when the fragment had no league argument; it is passed to the repository unchanged.
     */
    private String leagueId;

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    private List<FilterClubItem> toItems(List<FilterClubModel> models) {
        List<FilterClubItem> items = new ArrayList<>();
        // A null result from the repository gives an empty list, so the view shows no rows instead
        // of failing.
        if (models == null) return items;
        for (FilterClubModel model : models) {
            items.add(new FilterClubItem(model));
        }
        return items;
    }

    @Override
    public void refresh() {
        view.showItems(toItems(DataRepository.getClubsByLeague(leagueId)));
        refreshItems();
    }

    /**
     * The search text: an empty one shows every club of the league again.
     */
    @Override
    public void setError(String query) {
        if (view == null) return;
        // An empty query is sent as null, the same value a blank search box gives.
        view.showItems(toItems(DataRepository.searchClubsInLeague(leagueId,
                query == null || query.isEmpty() ? null : query)));
        refreshItems();
    }

    @Override
    public void refreshItems() {
        if (view == null) return;
        // The fragment splits this joined value on commas to find the chosen team ids.
        view.showTitle(PlayerViewHelper.joinValuesOfType(
                GlobalActivity.getInstance().getFilters(), TeamFilter.class));
    }

    /**
     * A club filter stands once per club, so the screen adds it, or takes it off when it is
     * there.
     */
    public void onItemSelected(Object club) {
        if (!(club instanceof FilterClubModel) || view.getDataSource() == null) return;
        // The filter is built from the tapped model; non-club items and a missing data source are
        // ignored above.
        view.getDataSource().addFilter(new TeamFilter((FilterClubModel) club));
    }
}
