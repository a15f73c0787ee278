/*
 * Fills one list row with a player's season statistics across eight CommonPlayerStatWithImage
 * widgets. The constructor only binds views. bind reads PlayerSeasonStats from the item and writes
 * each counter, turning zero into a dash for six of them.
 */
package com.syrovik.app.mvp.player.irl;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.common.ui.CommonPlayerStatWithImage;

import app.items2.IrlSeasonalStatsItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import app.model.squad.PlayerSeasonStats;

public class IrlSeasonalViewHolder extends ItemViewHolder<IrlSeasonalStatsItem> {

    @BindView(R.id.common_stat_matches)
    CommonPlayerStatWithImage statMatches;
    @BindView(R.id.common_stat_goals)
    CommonPlayerStatWithImage statGoals;
    @BindView(R.id.common_stat_assists)
    CommonPlayerStatWithImage statAssists;
    @BindView(R.id.common_stat_own_goals)
    CommonPlayerStatWithImage statOwnGoals;
    @BindView(R.id.common_stat_yellow)
    CommonPlayerStatWithImage statYellow;
    @BindView(R.id.common_stat_red)
    CommonPlayerStatWithImage statRed;
    @BindView(R.id.common_stat_sub_in)
    CommonPlayerStatWithImage statSubIn;
    @BindView(R.id.common_stat_sub_out)
    CommonPlayerStatWithImage statSubOut;

    public IrlSeasonalViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(IrlSeasonalStatsItem item, int position, ItemClickListener onItemClickListener) {
        PlayerSeasonStats stats = item.getStats();
        // Null stats leave the widgets showing whatever they held before.
        if (stats == null) {
            return;
        }
        // A count of 0 is shown as "-" and any other count as its decimal string, so 3 goals
        // becomes "3".
        statMatches.setValue(stats.getMatchesPlayed() == 0 ? "-" : String.valueOf(stats.getMatchesPlayed()));
        statGoals.setValue(stats.getGoalsScored() == 0 ? "-" : String.valueOf(stats.getGoalsScored()));
        statAssists.setValue(stats.getAssists() == 0 ? "-" : String.valueOf(stats.getAssists()));
        statOwnGoals.setValue(stats.getOwnGoals() == 0 ? "-" : String.valueOf(stats.getOwnGoals()));
        // Yellow and red cards skip the dash rule and pass the raw value to setValue, so a zero is
        // shown however setValue renders it.
        statYellow.setValue(stats.getYellowCards());
        statRed.setValue(stats.getRedCards());
        statSubIn.setValue(stats.getSubstitutedIn() == 0 ? "-" : String.valueOf(stats.getSubstitutedIn()));
        statSubOut.setValue(stats.getSubstitutedOut() == 0 ? "-" : String.valueOf(stats.getSubstitutedOut()));
    }
}
