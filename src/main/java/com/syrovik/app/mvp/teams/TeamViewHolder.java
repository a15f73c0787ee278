/*
 * Fills a themed team card from a TeamItem and passes taps to a SearchPresenter. bind either hides
 * the card when the item has no team or writes every stat. It then calls applyTheme to recolor the
 * text, dividers and icon with the team's theme color, while the card background takes the
 * separate colorHex value. The constructor injects the image loader before binding the views, and
 * onLayoutMain reads the team and listener stored by the last bind.
 */
package com.syrovik.app.mvp.teams;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;

import app.search.SearchPresenter;

import app.items2.TeamItem;

import teamdata.Team2;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

import image.ImageLoader;

import app.playerdata.PlayerConfig;
import app.util.PlayerViewHelper;

import javax.inject.Inject;

/**
 * View holder for team item
 */
public class TeamViewHolder extends ItemViewHolder<TeamItem> {

    @BindView(R.id.card_main) CardView cardMain;

    @BindView(R.id.text_name) TextView textName;
    @BindView(R.id.image_team) ImageView imageTeam;
    @BindView(R.id.text_ovr) TextView textOvr;
    @BindView(R.id.text_att) TextView textAtt;
    @BindView(R.id.text_mid) TextView textMid;
    @BindView(R.id.text_def) TextView textDef;
    /**
     * Root of the card content; applyTheme searches it for the text views to recolor, and taps on
     * it go to onLayoutMain.
     */
    @BindView(R.id.layout_main) ViewGroup layoutMain;
    @BindView(R.id.text_avg_age) TextView textAvgAge;
    @BindView(R.id.text_stadium_capacity) TextView textStadiumCapacity;
    @BindView(R.id.text_youth_development) TextView textYouthDevelopment;
    @BindView(R.id.text_profitability) TextView textProfitability;
    @BindView(R.id.text_intl_prestige) TextView textIntPrestige;
    @BindView(R.id.text_since) TextView textSince;
    @BindView(R.id.text_worth) TextView textWorth;
    @BindView(R.id.text_budget) TextView textBudget;
    @BindView(R.id.image_exchange) AppCompatImageView imageExchange;

    @BindView(R.id.divider_1) View divider1;
    @BindView(R.id.divider_2) View divider2;
    @BindView(R.id.divider_3) View divider3;

    @Inject ImageLoader imageLoader;

    // variables
    private SearchPresenter listener;
    /**
     * Null after a bind with no team, which makes onLayoutMain ignore taps.
     */
    private Team2 team;
    private int position;

    public TeamViewHolder(View itemView) {
        super(itemView);

        App.getAppComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The listener must be a SearchPresenter. A null team clears the stored team and hides the
     * row before returning, so nothing from the last bind is shown or forwarded.
     */
    @Override
    public void bind(TeamItem item, int position, ItemClickListener listener) {
        if (item.getTeam() == null) {
            this.team = null;
            itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // Visibility is restored because a recycled holder may have been hidden by an earlier bind
        // with no team.
        itemView.setVisibility(View.VISIBLE);
        // Unchecked cast; a listener of any other type throws ClassCastException.
        this.listener = (SearchPresenter) listener;
        this.team = item.getTeam();
        this.position = position;

        // background
        cardMain.setCardBackgroundColor(PlayerViewHelper.parseArgbColor(team.getColorHex()));

        // name
        if (team.getGender() != null && team.getGender().equals("woman")) {
            // Only the exact gender string "woman" gets the localized team_women suffix.
            textName.setText(String.format("%s (%s)", team.getName(), App.getStringById(R.string.team_women)));
        } else {
            textName.setText(team.getName());
        }

        // logo
        imageLoader.loadImage(PlayerViewHelper.formatPathC(team.getLogoPath()), imageTeam);

        // ovr
        textOvr.setText(PlayerViewHelper.formatIdOrDash(team.getOverall()));

        // att
        textAtt.setText(PlayerViewHelper.formatIdOrDash(team.getAttack()));

        // mid
        textMid.setText(PlayerViewHelper.formatIdOrDash(team.getMidfield()));

        // def
        textDef.setText(PlayerViewHelper.formatIdOrDash(team.getDefense()));

        // avg age
        textAvgAge.setText(PlayerViewHelper.formatIdOrDash(team.getAverageAge()));

        // stadium capacity
        textStadiumCapacity.setText(PlayerViewHelper.formatIdOrDash(team.getStadiumCapacity()));

        // youth development
        textYouthDevelopment.setText(PlayerViewHelper.formatIdOrDash(team.getYouthDevelopment()));

        // profitability
        textProfitability.setText(PlayerViewHelper.formatIdOrDash(team.getProfitability()));

        // international prestige
        textIntPrestige.setText(PlayerViewHelper.formatIdOrDash(team.getIntPrestige()));

        // since
        textSince.setText(PlayerViewHelper.formatIdOrDash(team.getSince()));

        // worth
        textWorth.setText(PlayerViewHelper.formatAbbreviated(PlayerConfig.applyMultiplier(team.getWorth()).floatValue()));

        // budget
        textBudget.setText(PlayerViewHelper.formatAbbreviated(PlayerConfig.applyMultiplier(team.getBudget()).floatValue()));

        // theme
        applyTheme(PlayerViewHelper.parseArgbColor(team.getThemeColor()));
    }

    /**
     * Every id must name a TextView inside layoutMain; if findViewById returns null or a view of
     * another type, the cast or setTextColor throws. Title labels are included so the whole card
     * shares one color. Every listed view is set on each bind, so a recycled card never keeps the
     * previous team's color.
     */
    private void applyTheme(int color) {
        int[] ids = {
                R.id.text_name,
                R.id.text_ovr_title,
                R.id.text_att_title,
                R.id.text_mid_title,
                R.id.text_def_title,
                R.id.text_ovr,
                R.id.text_att,
                R.id.text_mid,
                R.id.text_def,
                R.id.text_avg_age_title,
                R.id.text_avg_age,
                R.id.text_stadium_capacity_title,
                R.id.text_stadium_capacity,
                R.id.text_youth_development_title,
                R.id.text_youth_development,
                R.id.text_profitability_title,
                R.id.text_profitability,
                R.id.text_intl_prestige_title,
                R.id.text_intl_prestige,
                R.id.text_since_title,
                R.id.text_since,
                R.id.text_worth,
                R.id.text_budget
        };
        for (int id : ids) {
            ((TextView) layoutMain.findViewById(id)).setTextColor(color);
        }

        // The dividers take the color as their background and the exchange icon takes it as a
        // tint, since neither shows text.
        divider1.setBackgroundColor(color);
        divider2.setBackgroundColor(color);
        divider3.setBackgroundColor(color);
        PlayerViewHelper.setTint(imageExchange, color);
    }

    /**
     * Ignores taps while no team is stored, including after a bind with a null team.
     */
    @OnClick(R.id.layout_main) public void onLayoutMain() {
        if (team != null && listener != null) {
            listener.onItemClick(team);
        }
    }

}
