/*
 * Fills one row of a team table with the team's name, logo, worth, budget and four ratings, and
 * passes taps to a SearchPresenter. bind stores the team that onLayoutMain reports. The
 * constructor injects the image loader before ButterKnife binds the views.
 */
package com.syrovik.app.mvp.teams;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;

import app.search.SearchPresenter;

import app.items2.TableTeamItem;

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
public class TableTeamViewHolder extends ItemViewHolder<TableTeamItem> {

    @BindView(R.id.text_name) TextView textName;
    @BindView(R.id.image_team) ImageView imageTeam;
    @BindView(R.id.text_worth) TextView textWorth;
    @BindView(R.id.text_budget) TextView textBudget;
    @BindView(R.id.text_ovr) TextView textOvr;
    @BindView(R.id.text_att) TextView textAtt;
    @BindView(R.id.text_mid) TextView textMid;
    @BindView(R.id.text_def) TextView textDef;

    @Inject ImageLoader imageLoader;

    // variables
    private SearchPresenter listener;
    private Team2 team;
    private int position;

    public TableTeamViewHolder(View itemView) {
        super(itemView);

        App.getAppComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Worth and budget are scaled by PlayerConfig.applyMultiplier, narrowed to float and shown
     * abbreviated; the ratings use formatIdOrDash.
     */
    @Override
    public void bind(TableTeamItem item, int position, ItemClickListener listener) {
        // The cast is unchecked: a listener that is not a SearchPresenter throws
        // ClassCastException here.
        this.listener = (SearchPresenter) listener;
        this.team = item.getTeam();
        this.position = position;

        // name
        if (team.getGender() != null && team.getGender().equals("woman")) {
            // Only the exact gender string "woman" gets the localized team_women label appended in
            // parentheses after the name.
            textName.setText(String.format("%s (%s)", team.getName(), App.getStringById(R.string.team_women)));
        } else {
            textName.setText(team.getName());
        }

        // logo
        imageLoader.loadImage(PlayerViewHelper.formatPathC(team.getLogoPath()), imageTeam);

        // worth
        textWorth.setText(PlayerViewHelper.formatAbbreviated(PlayerConfig.applyMultiplier(team.getWorth()).floatValue()));

        // budget
        textBudget.setText(PlayerViewHelper.formatAbbreviated(PlayerConfig.applyMultiplier(team.getBudget()).floatValue()));

        // ovr
        textOvr.setText(PlayerViewHelper.formatIdOrDash(team.getOverall()));

        // att
        textAtt.setText(PlayerViewHelper.formatIdOrDash(team.getAttack()));

        // mid
        textMid.setText(PlayerViewHelper.formatIdOrDash(team.getMidfield()));

        // def
        textDef.setText(PlayerViewHelper.formatIdOrDash(team.getDefense()));
    }

    /**
     * Ignores taps until bind has stored both a team and a listener.
     */
    @OnClick(R.id.layout_main) public void onLayoutMain() {
        if (team != null && listener != null) {
            listener.onItemClick(team);
        }
    }

}
