/*
 * Holds one section header's fixed key, title and expandable flag, plus an expanded flag that
 * starts false and is the only value that changes. Every section uses the same title row layout.
 */
package sections;

import com.fcm.R;

import app.list.ListItem;

/**
 * A section of the filter screen's list. The key names the filter kind the section opens. An
 * expandable section shows its content row below itself while expanded; a section that is not
 * expandable opens a chooser instead.
 */
public class ExpandableFilterItem implements ListItem {

    private final String key;
    private final String title;
    private final boolean expandable;
    /**
     * Starts collapsed, so no content row follows a new section until it is expanded.
     */
    private boolean expanded = false;

    public ExpandableFilterItem(String key, String title, boolean expandable) {
        this.key = key;
        this.title = title;
        this.expandable = expandable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_title;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Stores the flag as given; it does not look at expandable.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
