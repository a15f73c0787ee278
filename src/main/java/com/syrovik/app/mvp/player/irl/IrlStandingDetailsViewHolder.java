/*
 * Fills one row of a league table with the rank, team badge, team name, seven numeric columns and
 * an arrow showing how the team's position moved. The constructor binds the views and injects the
 * ImageLoader. bind reads the Standing from the item and derives the rank from the adapter
 * position. It then picks the arrow icon and its padding from the sign of the position change and
 * the app theme.
 */
package com.syrovik.app.mvp.player.irl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.player_stat.CommonPlayerStat;
import com.syrovik.app.mvp.global.GlobalActivity;

import javax.inject.Inject;

import app.items2.IrlStandingDetailsItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import app.model.squad.Standing;
import app.util.PlayerViewHelper;
import image.ImageLoader;

public class IrlStandingDetailsViewHolder extends ItemViewHolder<IrlStandingDetailsItem> {

    @Inject
    ImageLoader imageLoader;

    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.image_team)
    ImageView imageTeam;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.stats_mp)
    CommonPlayerStat statMp;
    @BindView(R.id.stats_w)
    CommonPlayerStat statW;
    @BindView(R.id.stats_d)
    CommonPlayerStat statD;
    @BindView(R.id.stats_l)
    CommonPlayerStat statL;
    @BindView(R.id.stats_gf)
    CommonPlayerStat statGf;
    @BindView(R.id.stats_ga)
    CommonPlayerStat statGa;
    @BindView(R.id.stats_gd)
    CommonPlayerStat statGd;
    @BindView(R.id.stats_pts)
    CommonPlayerStat statPts;
    @BindView(R.id.image_position)
    AppCompatImageView imagePosition;

    public IrlStandingDetailsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        App.getAppComponent().inject(this);
    }

    @Override
    public void bind(IrlStandingDetailsItem item, int position, ItemClickListener onItemClickListener) {
        Standing standing = item.getDetails();
        if (standing == null) {
            // A null standing leaves the row unchanged.
            return;
        }
        // The rank comes from the list position, not from the standing, so rows are numbered in
        // the order the adapter holds them; position 0 shows "1".
        textNumber.setText(String.valueOf(position + 1));
        // The team badge is loaded by the team id after formatting with formatTeamBadgeId.
        imageLoader.loadImage(PlayerViewHelper.formatTeamBadgeId(standing.getTeamId()), imageTeam);
        textName.setText(standing.getName());
        statMp.setValue(standing.getMatchesPlayed());
        statW.setValue(standing.getWins());
        statD.setValue(standing.getDraws());
        statL.setValue(standing.getLosses());
        statGf.setValue(standing.getGoalsFor());
        statGa.setValue(standing.getGoalsAgainst());
        statGd.setValue(standing.getGoalDifference());
        statPts.setValue(standing.getPoints());

        // A positive change shows the up arrow and a negative one shows the down arrow, both with
        // no padding.
        if (standing.getPositionChange() > 0) {
            PlayerViewHelper.setPaddingPx(imagePosition, 0, 0, 0, 0);
            imagePosition.setImageDrawable(App.getDrawableById(R.drawable.ic_position_up));
        } else if (standing.getPositionChange() < 0) {
            PlayerViewHelper.setPaddingPx(imagePosition, 0, 0, 0, 0);
            imagePosition.setImageDrawable(App.getDrawableById(R.drawable.ic_position_down));
        } else {
            // No change adds 3 dp of padding on every side and shows the stay icon, using the dark
            // or light variant to match the theme.
            PlayerViewHelper.setPaddingPx(
                    imagePosition, PlayerViewHelper.dpToPx(3F), PlayerViewHelper.dpToPx(3F),
                    PlayerViewHelper.dpToPx(3F), PlayerViewHelper.dpToPx(3F));
            if (GlobalActivity.getInstance().isDarkTheme()) {
                imagePosition.setImageDrawable(App.getDrawableById(R.drawable.ic_position_stay_dk));
            } else {
                imagePosition.setImageDrawable(App.getDrawableById(R.drawable.ic_position_stay_lt));
            }
        }

    }
}
