/*
 * List row pairing a version string with its notes text, both fixed at construction and shown with
 * the item_changelog_version layout.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

public class ChangelogVersionItem implements ListItem {
    private String version;
    private String notes;

    public ChangelogVersionItem(String version, String notes) {
        this.version = version;
        this.notes = notes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_changelog_version;
    }

    public String getVersion() {
        return version;
    }

    public String getNotes() {
        return notes;
    }
}
