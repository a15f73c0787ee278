/*
 * List row wrapping one PlayerCompetitionStats, shown with the item_irl_euro_stats layout and
 * returned unchanged by getStats.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import app.model.squad.PlayerCompetitionStats;

public class IrlEuroStatsItem implements ListItem {
    private PlayerCompetitionStats stats;

    public IrlEuroStatsItem(PlayerCompetitionStats stats) {
        this.stats = stats;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_irl_euro_stats;
    }

    public PlayerCompetitionStats getStats() {
        return stats;
    }
}
