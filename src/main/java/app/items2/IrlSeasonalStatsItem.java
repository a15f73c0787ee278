/*
 * List row wrapping one PlayerSeasonStats, shown with the item_irl_seasonal_stats layout and
 * returned unchanged by getStats.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import app.model.squad.PlayerSeasonStats;

public class IrlSeasonalStatsItem implements ListItem {
    private PlayerSeasonStats stats;

    public IrlSeasonalStatsItem(PlayerSeasonStats stats) {
        this.stats = stats;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_irl_seasonal_stats;
    }

    public PlayerSeasonStats getStats() {
        return stats;
    }
}
