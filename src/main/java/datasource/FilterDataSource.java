/*
 * Combines observer registration with filter edits. addListener and removeListener forward to the
 * observer methods, which works because FilterSelectionListener extends FilterObserver.
 */
package datasource;

import app.filter2.FilterItem;
import filtering.FilterObserver;

/**
 * The filter screen as a chooser's presenter sees it: it adds and removes filters, and it tells
 * its listeners after each change.
 */
public interface FilterDataSource {

    void registerObserver(FilterObserver observer);

    void unregisterObserver(FilterObserver observer);

    void addFilter(FilterItem filter);

    void removeFilter(FilterItem filter);

    /**
     * Picking clubs goes league by league: this opens the clubs of the picked league.
     */
    void selectLeague(String leagueId);

    /**
     * Registering here or through registerObserver has the same effect, so an implementation only
     * needs the observer pair.
     */
    default void addListener(FilterSelectionListener listener) {
        registerObserver(listener);
    }

    default void removeListener(FilterSelectionListener listener) {
        unregisterObserver(listener);
    }
}
