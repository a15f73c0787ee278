/*
 * Fills one upcoming-match row with the kick-off time, both team names, a formatted league line
 * and both team badges. The constructor binds the views and injects the image loader. bind then
 * reads a single UpcomingTournament from the item and writes it into those views.
 */
package com.syrovik.app.mvp.player.irl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import java.util.Date;

import app.items2.IrlUpcomingDetailsItem;

import app.model.squad.UpcomingTournament;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

import app.util.PlayerViewHelper;

import image.ImageLoader;

public class IrlUpcomingDetailsViewHolder extends ItemViewHolder<IrlUpcomingDetailsItem> {

    @BindView(R.id.text_date) TextView textDate;
    @BindView(R.id.text_home) TextView textHome;
    @BindView(R.id.text_away) TextView textAway;
    @BindView(R.id.text_league) TextView textLeague;
    @BindView(R.id.image_home) ImageView imageHome;
    @BindView(R.id.image_away) ImageView imageAway;
    /**
     * Set by the app component in the constructor and used for the home and away badges.
     */
    @Inject ImageLoader imageLoader;

    public IrlUpcomingDetailsViewHolder(View root) {
        super(root);
        ButterKnife.bind(this, root);
        App.getAppComponent().inject(this);
    }

    @Override
    public void bind(IrlUpcomingDetailsItem item, int pos, ItemClickListener clickListener) {
        UpcomingTournament upcoming = item.getDetails();
        // With no details, the row keeps whatever a previous bind put into its views.
        if (upcoming == null) {
            return;
        }

        // The stored timestamp is year-first with seconds; it is shown again day-first, to the
        // minute.
        Date date = PlayerViewHelper.parseDate("yyyy-MM-dd HH:mm:ss", upcoming.getDate());
        textDate.setText(PlayerViewHelper.formatDate("dd-MM-yyyy HH:mm", date));

        textHome.setText(upcoming.getHomeName());
        textAway.setText(upcoming.getAwayName());
        // The league format resource takes the league name as its one argument.
        String league = App.getStringById(R.string.player_irl_upcoming_league_format);
        textLeague.setText(String.format(league, upcoming.getLeagueName()));

        // formatTeamBadgeId turns each logo id into the path the loader fetches.
        imageLoader.loadImage(PlayerViewHelper.formatTeamBadgeId(upcoming.getHomeLogo()), imageHome);
        imageLoader.loadImage(PlayerViewHelper.formatTeamBadgeId(upcoming.getAwayLogo()), imageAway);
    }
}
