/*
 * List row wrapping one League, shown with the item_league layout and returned unchanged by
 * getLeague.
 */
package app.items2;

import com.fcm.R;

import app.league.model.League;

import app.list.ListItem;

public class LeagueItem implements ListItem {
    private League league;

    public LeagueItem(League league) {
        this.league = league;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_league;
    }

    public League getLeague() {
        return league;
    }
}
