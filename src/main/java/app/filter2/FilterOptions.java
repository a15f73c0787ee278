/*
 * Wraps a list of FilterItemHolder entries, and getOptions returns the list it was given.
 */
package app.filter2;

import java.util.List;

public class FilterOptions {

    private List<FilterItemHolder> options;

    public FilterOptions(List<FilterItemHolder> options) {
        this.options = options;
    }

    public List<FilterItemHolder> getOptions() {
        return options;
    }
}
