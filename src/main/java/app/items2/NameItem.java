/*
 * Wraps a single display string for the common list layout; the string is stored as passed, with
 * no null check.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

/**
 * Row of the common list dialog: one plain name, such as a rating or value range.
 */
public class NameItem implements ListItem {
    private String name;

    public NameItem(String name) {
        this.name = name;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_common_list;
    }

    public String getName() {
        return name;
    }
}
