/*
 * Fills one list row with a player's competition statistics: a background image and five counters
 * for matches, goals, assists, yellow cards and red cards. The constructor binds the views first
 * and then injects the ImageLoader from the app component. bind copies each value from the item's
 * PlayerCompetitionStats.
 */
package com.syrovik.app.mvp.player.irl;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.CommonPlayerStatWithImage;

import javax.inject.Inject;

import app.items2.IrlEuroStatsItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import app.model.squad.PlayerCompetitionStats;
import image.ImageLoader;

public class IrlEuroViewHolder extends ItemViewHolder<IrlEuroStatsItem> {

    @Inject
    ImageLoader imageLoader;

    @BindView(R.id.image_bg)
    ImageView imageBg;
    @BindView(R.id.common_stat_matches)
    CommonPlayerStatWithImage statMatches;
    @BindView(R.id.common_stat_goals)
    CommonPlayerStatWithImage statGoals;
    @BindView(R.id.common_stat_assists)
    CommonPlayerStatWithImage statAssists;
    @BindView(R.id.common_stat_yellow)
    CommonPlayerStatWithImage statYellow;
    @BindView(R.id.common_stat_red)
    CommonPlayerStatWithImage statRed;

    public IrlEuroViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        App.getAppComponent().inject(this);
    }

    @Override
    public void bind(IrlEuroStatsItem item, int position, ItemClickListener onItemClickListener) {
        PlayerCompetitionStats stats = item.getStats();
        // With no stats the row is left as it was, so a reused holder keeps the values it last
        // showed.
        if (stats == null) {
            return;
        }
        // The background source is read from the tag on the image view itself, not from the item.
        imageLoader.loadBackground((String) imageBg.getTag(), imageBg);
        statMatches.setValue(stats.getMatchesPlayed());
        statGoals.setValue(stats.getGoalsScored());
        statAssists.setValue(stats.getAssists());
        statYellow.setValue(stats.getYellowCards());
        statRed.setValue(stats.getRedCards());
    }
}
