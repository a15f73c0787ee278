/*
 * Pairs a group name with the list of filter items in it. Both are set once in the constructor,
 * and the getters return the same list reference.
 */
package app.filter2;

import java.util.List;

public class FilterGroup {

    private String name;
    private List<FilterItem> filters;

    public FilterGroup(String name, List<FilterItem> filters) {
        this.name = name;
        this.filters = filters;
    }

    public List<FilterItem> getFilters() {
        return filters;
    }

    public String getName() {
        return name;
    }
}
