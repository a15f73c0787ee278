/*
 * List row wrapping one MatchInfo, shown with the item_changelog_info layout and returned
 * unchanged by getInfo.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import app.model.squad.MatchInfo;

public class ChangelogInfoItem implements ListItem {
    private MatchInfo info;

    public ChangelogInfoItem(MatchInfo info) {
        this.info = info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_changelog_info;
    }

    public MatchInfo getInfo() {
        return info;
    }
}
