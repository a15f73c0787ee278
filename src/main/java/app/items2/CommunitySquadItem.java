/*
 * List row wrapping one CommunitySquad, shown with the item_community_squad layout and returned
 * unchanged by getSquad.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import com.syrovik.app.model.community_squads.CommunitySquad;

public class CommunitySquadItem implements ListItem {
    private CommunitySquad squad;

    public CommunitySquadItem(CommunitySquad squad) {
        this.squad = squad;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_community_squad;
    }

    public CommunitySquad getSquad() {
        return squad;
    }
}
