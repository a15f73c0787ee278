/*
 * List row for a player's stats that holds the Player, a numeric statType and the
 * PlayerDetailsFragment showing it. The layout is picked from statType and the player's goalkeeper
 * flag. setStatType can change statType later, so the same item may report a different layout on
 * its next getLayoutId call.
 */
package app.items2;

import com.fcm.R;
import com.syrovik.app.mvp.player.PlayerDetailsFragment;

import app.list.ListItem;

import app.model.squad.Player;

public class PlayerStatsItem implements ListItem {
    private Player playerInfo;
    private PlayerDetailsFragment fragment;
    private int statType;

    public PlayerStatsItem(Player playerInfo, int statType, PlayerDetailsFragment fragment) {
        this.playerInfo = playerInfo;
        this.statType = statType;
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        // statType 312 selects the category layouts and 545 the career layouts; within each,
        // isGoalkeeper picks the _gk variant. Example: 545 for a goalkeeper gives
        // item_player_stats_career_gk. Any other value gives item_player_stats_fut without calling
        // isGoalkeeper, so playerInfo must be non-null only for 312 and 545.
        if (statType == 312 && !playerInfo.isGoalkeeper()) {
            return R.layout.item_player_stats_category;
        } else if (statType == 312 && playerInfo.isGoalkeeper()) {
            return R.layout.item_player_stats_category_gk;
        } else if (statType == 545 && !playerInfo.isGoalkeeper()) {
            return R.layout.item_player_stats_career;
        } else if (statType == 545 && playerInfo.isGoalkeeper()) {
            return R.layout.item_player_stats_career_gk;
        } else {
            return R.layout.item_player_stats_fut;
        }
    }

    public Player getPlayerInfo() {
        return playerInfo;
    }

    public PlayerDetailsFragment getFragment() {
        return fragment;
    }

    public int getStatType() {
        return statType;
    }

    public void setStatType(int statType) {
        this.statType = statType;
    }
}
