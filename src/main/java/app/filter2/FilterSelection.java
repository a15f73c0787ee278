/*
 * Holds a list of filter items, and getFilters hands back that same list.
 */
package app.filter2;

import java.util.List;

public class FilterSelection {

    private List<FilterItem> filters;

    public FilterSelection(List<FilterItem> filters) {
        this.filters = filters;
    }

    public List<FilterItem> getFilters() {
        return filters;
    }
}
