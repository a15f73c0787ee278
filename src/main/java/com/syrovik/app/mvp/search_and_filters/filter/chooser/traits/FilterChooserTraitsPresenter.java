/*
 * Keeps the trait list, built from a string resource on each refresh, and the current search text,
 * and shows the traits whose names contain that text. refreshItems reads the value of the first
 * TraitFilter in the global filter list and passes it to showTitle, which checks the matching
 * rows. A tap computes the new set of checked names by flipping only the tapped trait, then adds a
 * TraitFilter holding them or, when none are left, removes the filter. The toggles are not changed
 * here; the rows take their checks from the filter's value.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.traits;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.api.model.NamedToggle;
import app.filter2.FilterItem;
import app.filter2.TraitFilter;
import app.items2.TraitsFilterItem;
import presenter.BasePresenter;

/**
 * Lists the traits, searchable by name, checks those of the trait filter and rebuilds that filter
 * from the checked traits after each tap.
 */
public class FilterChooserTraitsPresenter extends BasePresenter {

    /**
     * Rebuilt on each refresh with every trait unchecked, so the checks only ever come from the
     * filter.
     */
    private final List<NamedToggle> traits = new ArrayList<>();
    /**
     * Null means no search; refresh does not reset it, so a refresh after a search still shows
     * only the matching traits.
     */
    private String searchQuery = null;

    private List<TraitsFilterItem> toItems() {
        List<TraitsFilterItem> items = new ArrayList<>();
        for (NamedToggle trait : traits) {
            String name = trait.getName().toLowerCase();
            // Both sides are lower-cased, so the match ignores case.
            if (searchQuery == null || name.contains(searchQuery.toLowerCase())) {
                items.add(new TraitsFilterItem(trait));
            }
        }
        return items;
    }

    @Override
    public void refresh() {
        // Cleared first so that repeated refreshes do not add the traits twice.
        traits.clear();
        for (String name : App.getStringArrayById(R.array.filter_trait_names)) {
            traits.add(new NamedToggle(name, false));
        }
        view.showItems(toItems());
        refreshItems();
    }

    /**
     * The search text: an empty one shows every trait again.
     */
    @Override
    public void setError(String query) {
        if (view == null) return;
        searchQuery = query == null || query.isEmpty() ? null : query;
        view.showItems(toItems());
        refreshItems();
    }

    @Override
    public void refreshItems() {
        if (view == null) return;
        // Stays null when no TraitFilter exists, which unchecks every row.
        String checked = null;
        for (FilterItem filter : GlobalActivity.getInstance().getFilters()) {
            if (filter instanceof TraitFilter) {
                checked = filter.getValue();
                // Only the first TraitFilter is used.
                break;
            }
        }
        view.showTitle(checked);
    }

    /**
     * The filter holds every checked trait; once none is checked it is taken off.
     */
    public void onItemToggled(Object item) {
        if (!(item instanceof NamedToggle) || view.getDataSource() == null) return;
        NamedToggle toggled = (NamedToggle) item;
        // The marks follow the filter: the screen's change notice checks the rows.
        List<String> names = new ArrayList<>();
        for (NamedToggle trait : traits) {
            // The tapped trait is found by identity and only its state is flipped in the count:
            // with A checked and B not, tapping B gives [A, B], and tapping A when only A is
            // checked gives an empty list.
            boolean checked = trait == toggled ? !trait.isEnabled() : trait.isEnabled();
            if (checked) names.add(trait.getName());
        }
        if (names.isEmpty()) {
            // With nothing checked, the data source is asked to remove the trait filter rather
            // than add an empty one.
            view.getDataSource().removeFilter(new TraitFilter(names));
        } else {
            view.getDataSource().addFilter(new TraitFilter(names));
        }
    }
}
