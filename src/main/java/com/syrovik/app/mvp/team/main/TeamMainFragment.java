/*
 * Shows the main tab of a team's details: it reads the selected PlayerSquad from an
 * activity-scoped SearchViewModel, fills the rating, worth, budget, founding-year and id texts,
 * and lays out up to 11 positioned players in the CommonSquad. The kick-taker table and a middle
 * ad follow, either at once when the team has no players or after the squad animation ends. Ads
 * are skipped for ad-free accounts, and showAds can also be reached through setUserVisible and
 * onReady, which rely on the visibleToUser and adsShown flags. loadTeam needs bound views, so it
 * only runs once onCreateView has bound them.
 */
package com.syrovik.app.mvp.team.main;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.squad.CommonSquad;
import com.syrovik.app.common.ui.CommonTextPair;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import account.AccountManager;
import app.filter.result.FilterResultPresenter;
import filter.FilterResultView;
import base.BaseFragment;
import app.playerdata.PlayerConfig;
import app.player.PlayerItem;
import app.player2.Player;
import app.prefs.AppRepository;
import app.search.SearchViewModel;
import app.util.PlayerViewHelper;
import image.ImageLoader;
import teamdata.KickTakers;
import teamdata.PlayerSquad;
import teamdata.TeamDetails;

public class TeamMainFragment extends BaseFragment implements FilterResultView {

    @Inject
    AppRepository router;
    @Inject
    ImageLoader presenter;

    @BindView(R.id.layout_main)
    ViewGroup layoutMain;
    @BindView(R.id.squad)
    CommonSquad squad;
    @BindView(R.id.text_ovr)
    TextView textOvr;
    @BindView(R.id.text_att)
    TextView textAtt;
    @BindView(R.id.text_mid)
    TextView textMid;
    @BindView(R.id.text_def)
    TextView textDef;
    @BindView(R.id.text_worth)
    TextView textWorth;
    @BindView(R.id.text_budget)
    TextView textBudget;
    @BindView(R.id.layout_takers_table)
    ViewGroup layoutTakersTable;
    @BindView(R.id.text_pair_free_kick_taker)
    CommonTextPair textFreeKickTaker;
    @BindView(R.id.text_pair_right_free_kick_taker)
    CommonTextPair textRightFreeKickTaker;
    @BindView(R.id.text_pair_left_free_kick_taker)
    CommonTextPair textLeftFreeKickTaker;
    @BindView(R.id.text_pair_long_kick_taker)
    CommonTextPair textLongKickTaker;
    @BindView(R.id.text_pair_right_corner_kick_taker)
    CommonTextPair textRightCornerKickTaker;
    @BindView(R.id.text_pair_left_corner_kick_taker)
    CommonTextPair textLeftCornerKickTaker;
    @BindView(R.id.text_pair_penalty_taker)
    CommonTextPair textPenaltyTaker;
    @BindView(R.id.text_founded)
    TextView textFounded;
    @BindView(R.id.text_id)
    TextView textId;

    @BindView(R.id.layout_middle_ad_addaptr)
    ViewGroup layoutMiddelAdAddaptr;
    @BindView(R.id.layout_middle_ad_admob)
    AdView layoutMiddelAdAdmob;
    @BindView(R.id.layout_ads)
    ViewGroup layoutAds;
    @BindView(R.id.layout_middle_size_ad_main)
    ViewGroup layoutAdsMain;

    /**
     * Activity-scoped view model holding the selected team; it is null between onDestroyView and
     * the next onCreateView.
     */
    private SearchViewModel teamViewModel;
    /**
     * Team last read from teamViewModel; fillKickTakers does nothing while it is null.
     */
    private PlayerSquad team;

    /**
     * Last value passed to setUserVisible; onReady shows ads only while it is true.
     */
    private boolean visibleToUser = false;
    /**
     * Set once showAds gets past its ad-free and binding checks; setUserVisible skips showAds
     * while it is true, and nothing here clears it.
     */
    private boolean adsShown = false;

    /**
     * Attached with this fragment as its FilterResultView in onCreateView and detached in
     * onDestroyView.
     */
    private FilterResultPresenter adHelper = new FilterResultPresenter();

    /**
     * Injection runs at construction, so router and presenter are set before any lifecycle
     * callback can use them.
     */
    public TeamMainFragment() {
        App.getAppComponent().inject(this);
    }

    /**
     * Stretches layoutAdsMain to the full screen width and centres the visible ad container with
     * equal start and end margins. For example, a 1080 px screen and a 760 px padded banner give
     * (1080 - 760) / 2 = 160 px on each side; integer division drops an odd pixel. Does nothing
     * without a GlobalActivity instance.
     */
    private void resizeMiddleAds() {
        if (GlobalActivity.getInstance() == null)
            return;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        GlobalActivity.getInstance().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidthPixels = displayMetrics.widthPixels;
        int bannerWidthPixels = PlayerViewHelper.dpToPx(App.dimenToDp(R.dimen.ads_middle_banner_width_with_padding));
        int marginPx = (screenWidthPixels - bannerWidthPixels) / 2;
        PlayerViewHelper.setWidthPx(layoutAdsMain, screenWidthPixels);
        // Only a container that showAds made visible gets margins, so showAds must set
        // visibilities before calling this.
        if (layoutMiddelAdAddaptr.getVisibility() == View.VISIBLE)
            PlayerViewHelper.setMarginsRelative(layoutMiddelAdAddaptr, marginPx, null, marginPx, null);
        if (layoutMiddelAdAdmob.getVisibility() == View.VISIBLE)
            PlayerViewHelper.setMarginsRelative(layoutMiddelAdAdmob, marginPx, null, marginPx, null);
    }

    /**
     * Makes the ads area visible, picks one of two containers from router.isApptrSource(), hides
     * the other, attaches the chosen one to GlobalActivity and then resizes it. It is reached from
     * loadTeam, onReady and setUserVisible, so it can run more than once.
     */
    private void showAds() {
        if (AccountManager.getInstance().isAdFree()) // no ads for this account
            return;


        if (layoutAds == null) // views are not bound
            return;

        // Set before anything is attached, so even when GlobalActivity is absent and nothing gets
        // attached, later setUserVisible calls will not retry.
        adsShown = true;
        layoutAds.setVisibility(View.VISIBLE);

        boolean isApptrSource = router.isApptrSource();
        if (isApptrSource) {
            layoutMiddelAdAddaptr.setVisibility(View.VISIBLE);
            layoutMiddelAdAdmob.setVisibility(View.GONE);

            if (GlobalActivity.getInstance() != null)
                GlobalActivity.getInstance().attachAdContainer(layoutMiddelAdAddaptr);
        } else {
            layoutMiddelAdAddaptr.setVisibility(View.GONE);
            layoutMiddelAdAdmob.setVisibility(View.VISIBLE);

            if (GlobalActivity.getInstance() != null)
                GlobalActivity.getInstance().attachAdView(layoutMiddelAdAdmob);
        }

        resizeMiddleAds();
    }

    /**
     * Shows the taker table and writes each present taker's name into its text pair; a role with
     * no taker keeps whatever text its pair already had. With no team or no KickTakers, the
     * table's visibility is left unchanged.
     */
    private void fillKickTakers() {
        if (team == null)
            return;

        KickTakers takers = team.getKickTakers();
        if (takers == null)
            return;

        layoutTakersTable.setVisibility(View.VISIBLE);

        if (takers.getFreeKickTaker() != null)
            textFreeKickTaker.setEndText(takers.getFreeKickTaker().getName());
        if (takers.getRightFreeKickTaker() != null)
            textRightFreeKickTaker.setEndText(takers.getRightFreeKickTaker().getName());
        if (takers.getLeftFreeKickTaker() != null)
            textLeftFreeKickTaker.setEndText(takers.getLeftFreeKickTaker().getName());
        if (takers.getLongKickTaker() != null)
            textLongKickTaker.setEndText(takers.getLongKickTaker().getName());
        if (takers.getRightCornerKickTaker() != null)
            textRightCornerKickTaker.setEndText(takers.getRightCornerKickTaker().getName());
        if (takers.getLeftCornerKickTaker() != null)
            textLeftCornerKickTaker.setEndText(takers.getLeftCornerKickTaker().getName());
        if (takers.getPenaltyTaker() != null)
            textPenaltyTaker.setEndText(takers.getPenaltyTaker().getName());
    }

    /**
     * Builds at most 11 PlayerItems, skipping players without a field position, and hands them to
     * the squad view. Scanning from the end reverses the list order: with 15 players where index
     * 13 has no position, the items come from indices 14, 12, 11 and so on down to 3, stopping at
     * 11 items. With fewer than 11 positioned players, all of them are used.
     */
    private void fillSquad(List<Player> players, String captainId) {
        List<PlayerItem> formOnLevel = new ArrayList<>();
        for (int i = players.size() - 1; i >= 0; i--) { // walk from the end and take up to 11 players with a position
            if (players.get(i).getFieldPosition() == null)
                continue;
            PlayerItem item = new PlayerItem(teamViewModel, players.get(i).getPlayerId(),
                    players.get(i).getLastName(), PlayerViewHelper.formatSlug(players.get(i).getPlayerId()),
                    players.get(i).getOverallRating(), PlayerViewHelper.positionName(players.get(i).getFieldPosition()),
                    players.get(i).getFieldPosition(), players.get(i).getPlayerId().equals(captainId),
                    PlayerViewHelper.parseIntSafe(players.get(i).getNationId()));
            formOnLevel.add(item);
            if (formOnLevel.size() == 11)
                break;
        }

        squad.setSquadData(formOnLevel);
    }

    /**
     * Shows ads only if setUserVisible last marked the tab visible.
     */
    @Override
    public void onReady() {
        if (visibleToUser)
            showAds();
    }

    /**
     * Re-reads the selected team and refreshes every view, so it needs bound views. It returns
     * early, leaving the views as they were, when the view model or its selection is missing.
     */
    public void loadTeam() {
        if (teamViewModel == null || teamViewModel.getSelectedFilter() == null)
            return;

        team = teamViewModel.getSelectedFilter();

        // Cards from a previous team are removed before the new squad is filled.
        squad.clearCards();

        TeamDetails details = team.getDetails();
        // Each rating goes through formatIdOrDash and is coloured by colorResForRating; worth and
        // budget are scaled by PlayerConfig.applyMultiplier before being abbreviated.
        if (details != null) {
            textOvr.setText(PlayerViewHelper.formatIdOrDash(details.getOverallRating()));
            textOvr.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(details.getOverallRating())));
            textAtt.setText(PlayerViewHelper.formatIdOrDash(details.getAttackRating()));
            textAtt.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(details.getAttackRating())));
            textDef.setText(PlayerViewHelper.formatIdOrDash(details.getDefenseRating()));
            textDef.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(details.getDefenseRating())));
            textMid.setText(PlayerViewHelper.formatIdOrDash(details.getMidfieldRating()));
            textMid.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(details.getMidfieldRating())));
            textWorth.setText(PlayerViewHelper.formatAbbreviated(PlayerConfig.applyMultiplier(details.getClubWorth()).floatValue()));
            textBudget.setText(PlayerViewHelper.formatAbbreviated(PlayerConfig.applyMultiplier(details.getTransferBudget()).floatValue()));
            textFounded.setText(PlayerViewHelper.formatIdOrDash(details.getFoundationYear()));
            textId.setText(team.getTeamId());
        } else {
            textOvr.setText("");
            textAtt.setText("");
            textDef.setText("");
            textMid.setText("");
            textWorth.setText("");
            textBudget.setText("");
            textFounded.setText("");
            textId.setText("");
        }

        // With no players there is no squad animation to wait for, so ads and takers are shown at
        // once; otherwise both wait for onAnimationEnd. Neither path checks visibleToUser before
        // calling showAds.
        if (team.getPlayers() == null) {
            squad.setVisibility(View.GONE);
            showAds();
            fillKickTakers();
        } else {
            fillSquad(team.getPlayers(), details != null ? PlayerViewHelper.formatIdOrDash(details.getCaptainId()) : null);
            squad.setAnimationListener(new CommonSquad.AnimationListener() {
                @Override
                public void onAnimationEnd() {
                    fillKickTakers();
                    showAds();
                }
            });
        }
    }

    /**
     * Takes the view model from the activity so this fragment shares it with others in that
     * activity; without an activity, both fields stay null until onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            teamViewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
            team = teamViewModel.getSelectedFilter();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_team_details_main, container, false);
        // Binding must come before any view access below, including loadTeam.
        ButterKnife.bind(this, v);

        // Hides the ads area up front for ad-free accounts; showAds also returns early for them.
        if (AccountManager.getInstance().isAdFree())
            layoutAds.setVisibility(View.GONE);

        adHelper.attach(this);

        // Restores the view model after onDestroyView, or fetches it when onCreate had no
        // activity.
        if (teamViewModel == null && getActivity() != null)
            teamViewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);

        loadTeam();

        return v;
    }

    /**
     * Clears the squad cards, detaches adHelper and removes every child of layoutMain.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView sets this again before it calls loadTeam.
        teamViewModel = null;
        squad.clearCards();
        adHelper.detach();
        layoutMain.removeAllViews();
    }

    /**
     * Stores tab visibility for onReady. Becoming visible also calls showAds directly,
     * unless adsShown is set.
     */
    public void setUserVisible(boolean visible) {
        visibleToUser = visible;
        if (visible && !adsShown)
            showAds();
    }

}
