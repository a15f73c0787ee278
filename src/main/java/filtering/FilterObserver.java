/*
 * onFiltersChanged carries no data, so observers read the current filters themselves.
 */
package filtering;

/**
 * Told after every change to the filter screen's filters, so that a filter row or a chooser shows
 * the current selection again.
 */
public interface FilterObserver {
    void onFiltersChanged();
}
