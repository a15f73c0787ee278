package app.items2;

import com.fcm.R;

import app.list.ListItem;

import teamdata.Team2;

/**
 * List row wrapping one Team2, shown with the item_team layout; it holds the same data as
 * TableTeamItem.
 */
public class TeamItem implements ListItem {
    private Team2 team;

    public TeamItem(Team2 team) {
        this.team = team;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_team;
    }

    public Team2 getTeam() {
        return team;
    }
}
