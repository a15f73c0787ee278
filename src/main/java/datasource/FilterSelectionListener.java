/*
 * Bridges the observer callback to refreshItems, so an implementer overrides refreshItems and each
 * filter change triggers exactly one refresh.
 */
package datasource;

import filtering.FilterObserver;

/**
 * A presenter that follows the filter screen's filters. A chooser's presenter shows its selection
 * again in refreshItems; a presenter that shows no filters keeps the default, which does nothing.
 */
public interface FilterSelectionListener extends FilterObserver {

    default void refreshItems() {
    }

    @Override
    default void onFiltersChanged() {
        refreshItems();
    }
}
