/*
 * Turns two parallel string resources, body type codes and names, into list rows, keeps only the
 * rows whose name contains the search text, and marks the body type held by the global filter
 * list. Every list update calls refreshItems, which finds the code of the first BodyTypeFilter and
 * hands it to the view's showTitle to mark the matching row. A tap compares the tapped code with
 * that same picked code to decide whether the data source adds a BodyTypeFilter or removes it.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.body_type;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.api.model.BodyType;
import app.filter2.BodyTypeFilter;
import app.filter2.FilterItem;
import app.items2.FilterBodyTypeItem;
import presenter.BasePresenter;

/**
 * Lists the body types, searchable by name, and marks the one of the body type filter.
 */
public class FilterChooserBodyTypePresenter extends BasePresenter {

    private List<FilterBodyTypeItem> toItems(String query) {
        // Codes and names are read by the same index, so the names array must have at least as
        // many entries as the codes array.
        String[] codes = App.getStringArrayById(R.array.filter_body_type_codes);
        String[] names = App.getStringArrayById(R.array.filter_body_type_names);
        List<FilterBodyTypeItem> items = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            // A null query keeps every row; otherwise the match is a case-insensitive substring,
            // so the query "AB" keeps a name such as "Cab".
            if (query == null || names[i].toLowerCase().contains(query.toLowerCase())) {
                // Every row starts unmarked; the mark comes afterwards from refreshItems through
                // showTitle.
                items.add(new FilterBodyTypeItem(new BodyType(codes[i], names[i]), false));
            }
        }
        return items;
    }

    private String pickedCode() {
        for (FilterItem filter : GlobalActivity.getInstance().getFilters()) {
            // Only the first BodyTypeFilter counts, and null comes back when the filters hold
            // none.
            if (filter instanceof BodyTypeFilter) return filter.getValue();
        }
        return null;
    }

    @Override
    public void refresh() {
        // The full list is shown first and marked after, because toItems always builds unmarked
        // rows.
        view.showItems(toItems(null));
        refreshItems();
    }

    /**
     * The search text: an empty one shows every body type again.
     */
    @Override
    public void setError(String query) {
        if (view == null) return;
        // An empty query becomes null, which toItems treats as no search at all.
        view.showItems(toItems(query == null || query.isEmpty() ? null : query));
        refreshItems();
    }

    @Override
    public void refreshItems() {
        if (view == null) return;
        view.showTitle(pickedCode());
    }

    /**
     * The screen keeps one body type filter, so a new pick replaces the old one.
     */
    public void onItemSelected(Object item) {
        if (!(item instanceof BodyType) || view.getDataSource() == null) return;
        BodyType bodyType = (BodyType) item;
        BodyTypeFilter filter =
                new BodyTypeFilter(bodyType.getCode(), bodyType.getName(), bodyType.getName());
        // A tap on the body type already picked removes its filter; a tap on any other one goes to
        // addFilter.
        if (bodyType.getCode().equals(pickedCode())) {
            view.getDataSource().removeFilter(filter);
        } else {
            view.getDataSource().addFilter(filter);
        }
    }
}
