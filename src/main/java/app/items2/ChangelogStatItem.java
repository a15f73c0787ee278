/*
 * List row wrapping one AttributeChange, shown with the item_changelog_stat layout and returned
 * unchanged by getStat.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import app.model.squad.AttributeChange;

public class ChangelogStatItem implements ListItem {
    private AttributeChange stat;

    public ChangelogStatItem(AttributeChange stat) {
        this.stat = stat;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_changelog_stat;
    }

    public AttributeChange getStat() {
        return stat;
    }
}
