/*
 * Names a section and holds its list of FilterItemHolder options. Both are fixed at construction
 * and returned as stored.
 */
package app.filter2;

import java.util.List;

public class FilterSection {

    private String name;
    private List<FilterItemHolder> options;

    public FilterSection(String name, List<FilterItemHolder> options) {
        this.name = name;
        this.options = options;
    }

    public List<FilterItemHolder> getOptions() {
        return options;
    }

    public String getName() {
        return name;
    }
}
