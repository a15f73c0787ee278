package app.items2;

import com.fcm.R;

import app.list.ListItem;

import teamdata.Team2;

/**
 * List row wrapping one Team2, shown with the item_table_team layout and returned unchanged by
 * getTeam.
 */
public class TableTeamItem implements ListItem {
    private Team2 team;

    public TableTeamItem(Team2 team) {
        this.team = team;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_table_team;
    }

    public Team2 getTeam() {
        return team;
    }
}
