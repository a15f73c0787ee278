/*
 * Header row of a filter section; its key, title and expandable flag go unchanged to
 * ExpandableFilterItem.
 */
package titleitem;

import sections.ExpandableFilterItem;

/**
 * The header row of a filter section, as its holder names it.
 */
public class FilterTitleItem extends ExpandableFilterItem {

    public FilterTitleItem(String key, String title, boolean expandable) {
        super(key, title, expandable);
    }
}
