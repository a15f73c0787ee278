/*
 * Loads the nations from DataRepository, all of them or those matching a search, and wraps each
 * model as a row. After each list update, refreshItems joins the values of every NationFilter in
 * the global filter list and hands them to showTitle so the fragment marks the matching rows. A
 * tap sends a new NationFilter for the tapped nation to the view's data source.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.nation;

import com.syrovik.app.App;
import com.syrovik.app.model.FilterNationModel;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.filter2.NationFilter;
import app.items2.FilterNationItem;
import app.util.DataRepository;
import app.util.PlayerViewHelper;
import presenter.BasePresenter;

/**
 * Lists the nations, searchable by name, and marks those the filters hold.
 */
public class FilterChooserNationPresenter extends BasePresenter {

    private List<FilterNationItem> toItems(List<FilterNationModel> models) {
        List<FilterNationItem> items = new ArrayList<>();
        // A null result from the repository gives an empty list instead of a failure.
        if (models == null) return items;
        for (FilterNationModel model : models) {
            items.add(new FilterNationItem(model));
        }
        return items;
    }

    @Override
    public void refresh() {
        // The full list is shown first; the marks follow in refreshItems.
        view.showItems(toItems(DataRepository.getNations(App.getAppContext())));
        refreshItems();
    }

    /**
     * The search text: an empty one shows every nation again.
     */
    @Override
    public void setError(String query) {
        if (view == null) return;
        // The query goes to the repository exactly as typed, null or empty included, unlike the
        // club and body type presenters, which turn an empty query into null.
        view.showItems(toItems(DataRepository.searchNations(query, App.getAppContext())));
        refreshItems();
    }

    @Override
    public void refreshItems() {
        if (view == null) return;
        // The fragment splits this joined value on commas to find the chosen country ids.
        view.showTitle(PlayerViewHelper.joinValuesOfType(
                GlobalActivity.getInstance().getFilters(), NationFilter.class));
    }

    /**
     * A nation filter stands once per nation, so the screen adds it, or takes it off when it is
     * there.
     */
    public void onItemSelected(Object nation) {
        // Non-nation items and a missing data source are ignored.
        if (!(nation instanceof FilterNationModel) || view.getDataSource() == null) return;
        view.getDataSource().addFilter(new NationFilter((FilterNationModel) nation));
    }
}
