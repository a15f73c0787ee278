/*
 * Screen that lists saved filters and drops one by position.
 */
package app.filter.saved;

import java.util.List;

import app.items2.FavoriteFilterItem;

public interface SavedFiltersView {
    void showFilters(List<FavoriteFilterItem> items);

    void onFilterDeleted(int position);
}
