/*
 * Shows up to three players side by side in three tabs: in-game attribute bars, a table of profile
 * rows and per-position scores. Players enter slots through the PlayerView callbacks showPlayer
 * and showPlayerAt, which store a PlayerPage in player1, player2 or player3, bind the matching
 * card and then call releasePlayer. releasePlayer rebuilds all three tabs from those three fields:
 * it computes a per-attribute maximum across the filled slots, passes it with each player to the
 * stats views, and refills the information and position adapters. Card taps pass a slot number to
 * the PlayerPresenter, and tab taps only change selectedTab and restyle the tabs. The stats views
 * are created 300 ms after the view is built, and loading from the arguments starts only once they
 * exist.
 */
package com.syrovik.app.mvp.compare;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.list.ItemListAdapter;
import base.BaseFragment;
import app.player.PlayerItem;
import compare.CompareCell;
import compare.RppStat;
import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.compare.CommonCompareStats;
import com.syrovik.app.common.player_card.ComparePlayerCard;
import com.syrovik.app.model.squad.SquadPosition;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;
import app.playerdata.PlayerConfig;
import image.ImageLoader;
import app.model.squad.Player;
import app.model.squad.PlayerPage;
import app.player3.PlayerPresenter;
import app.player3.PlayerView;
import app.items2.CompareInfoItem;
import app.items2.CompareRppItem;
import app.search.SearchViewModel;
import teamdata.PlayerSquad;
import app.util.DataRepository;
import app.util.PlayerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the PlayerView of its own PlayerPresenter, which is attached in onCreateView and
 * detached in onDestroyView. Each callback below assumes that the views bound in onCreateView
 * exist.
 */
public class CompareFragment extends BaseFragment implements PlayerView {

    /**
     * Tab identifiers that are compared only in the applyTabStyle switch, so only their
     * distinctness matters. selectedTab starts at this one, so the in-game stats panel is shown
     * first.
     */
    private static final int COMPARE_TYPE_IN_GAME_STATS = 0x5A;

    private static final int COMPARE_TYPE_INFORMATION = 0x1AB;

    private static final int COMPARE_TYPE_RPP = 0x361;

    /**
     * Used once in onCreateView to load the header background. Nothing in this class assigns it,
     * so it must be non-null by the time onCreateView runs.
     */
    ImageLoader imageLoader;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.image_bg)
    ImageView imageBg;

    @BindView(R.id.player_card_1)
    ComparePlayerCard playerCard1;

    @BindView(R.id.player_card_2)
    ComparePlayerCard playerCard2;

    @BindView(R.id.player_card_3)
    ComparePlayerCard playerCard3;

    /**
     * Parent of the three column containers below, each of which receives exactly one
     * CommonCompareStats in setupStatViews.
     */
    @BindView(R.id.layout_stats)
    LinearLayout layoutStats;

    @BindView(R.id.layout_stats_1)
    LinearLayout layoutStats1;

    @BindView(R.id.layout_stats_2)
    LinearLayout layoutStats2;

    @BindView(R.id.layout_stats_3)
    LinearLayout layoutStats3;

    /**
     * Panel of the in-game stats tab. applyTabStyle keeps it, recyclerInfo and recyclerRpp
     * mutually exclusive: one is VISIBLE and the other two are GONE.
     */
    @BindView(R.id.scroll_stats)
    NestedScrollView scrollStats;

    @BindView(R.id.recycler_info)
    RecyclerView recyclerInfo;

    @BindView(R.id.recycler_rpp)
    RecyclerView recyclerRpp;

    /**
     * Tab headers. textRpp can also be hidden by releasePlayer when no filled slot holds an
     * outfield player.
     */
    @BindView(R.id.text_in_game_stats)
    TextView textInGameStats;

    @BindView(R.id.text_information)
    TextView textInformation;

    @BindView(R.id.text_rpp)
    TextView textRpp;

    /**
     * Created in setupStatViews, which runs 300 ms after the view is built, so they are null until
     * then. releasePlayer dereferences all three.
     */
    private CommonCompareStats statsPlayer1;

    private CommonCompareStats statsPlayer2;

    private CommonCompareStats statsPlayer3;

    /**
     * Adapters for the information and position tabs. Their rows are replaced through updateItems
     * each time releasePlayer runs.
     */
    private ItemListAdapter infoAdapter;

    private ItemListAdapter rppAdapter;

    /**
     * The tab currently shown. Only the three tab click handlers and the fallback in releasePlayer
     * write it, and applyTabStyle renders it.
     */
    private int selectedTab = COMPARE_TYPE_IN_GAME_STATS;

    /**
     * Comparison slots 1 to 3. A slot counts as filled only when both the page and its getPlayer()
     * are non-null. Every row builder and releasePlayer use that same test, so an empty slot
     * produces a null cell rather than a dereference of null.
     */
    private PlayerPage player1 = null;
    private PlayerPage player2 = null;
    private PlayerPage player3 = null;

    /**
     * Created together with the fragment instance rather than with its view, so the same presenter
     * is reattached each time onCreateView runs again.
     */
    private PlayerPresenter compareController = new PlayerPresenter();

    /**
     * Requests injection as soon as the instance exists, ahead of every lifecycle callback.
     */
    public CompareFragment() {
        App.getAppComponent().inject(this);
    }

    /**
     * Both lists get a vertical LinearLayoutManager and an empty ItemListAdapter. Their rows
     * arrive later through releasePlayer. This must run before the first releasePlayer call, which
     * calls updateItems on both adapters.
     */
    private void setupRecyclerViews() {
        infoAdapter = new ItemListAdapter();
        // The layout managers are built from the application context rather than the fragment's,
        // so they keep no reference to the hosting activity.
        recyclerInfo.setLayoutManager(new LinearLayoutManager(App.getInstance().getApplicationContext()));
        recyclerInfo.setAdapter(infoAdapter);

        rppAdapter = new ItemListAdapter();
        recyclerRpp.setLayoutManager(new LinearLayoutManager(App.getInstance().getApplicationContext()));
        recyclerRpp.setAdapter(rppAdapter);
    }

    /**
     * Builds one CommonCompareStats per column from the context of layoutStats. Each starts
     * INVISIBLE rather than GONE, so an empty column still keeps its width beside the filled ones.
     */
    private void setupStatViews() {
        statsPlayer1 = new CommonCompareStats(layoutStats.getContext());
        statsPlayer1.setVisibility(View.INVISIBLE);

        statsPlayer2 = new CommonCompareStats(layoutStats.getContext());
        statsPlayer2.setVisibility(View.INVISIBLE);

        statsPlayer3 = new CommonCompareStats(layoutStats.getContext());
        statsPlayer3.setVisibility(View.INVISIBLE);

        layoutStats1.addView(statsPlayer1);
        layoutStats2.addView(statsPlayer2);
        layoutStats3.addView(statsPlayer3);
        // Gives layoutStats a default LayoutTransition, so Android animates changes among its
        // direct children.
        layoutStats.setLayoutTransition(new LayoutTransition());

        // Loading starts only here, after the three stats views exist, because showPlayer,
        // showPlayerAt and releasePlayer all dereference statsPlayer1 to statsPlayer3.
        bindCompareData();
    }

    private void bindCompareData() {
        if (getUserIdArg() != null) {
            compareController.loadPlayer(getUserIdArg(), getYearArg(), getVidArg());
        } else {
            compareController.setVideoId(getYearArg());
            playerCard1.setOnClickListener(this::onPlayerCard1Click);
        }
    }

    /**
     * Renders selectedTab. The chosen header gets the gradient background and activeColor text.
     * The other two lose their background and take inactiveColor. Exactly one of the three panels
     * ends up VISIBLE.
     */
    private void applyTabStyle() {
        // Without a GlobalActivity instance the theme cannot be read, so styling is skipped and
        // the headers and panels keep their current state.
        if (GlobalActivity.getInstance() == null) {
            return;
        }
        // The colors are resolved per theme. With the colors given here, both branches use white
        // for the selected tab and text_primary_dk for the other two.
        int activeColor;
        int inactiveColor;
        if (GlobalActivity.getInstance().isDarkTheme()) {
            activeColor = App.getColorOrTransparent(R.color.white);
            inactiveColor = App.getColorOrTransparent(R.color.text_primary_dk);
        } else {
            activeColor = App.getColorOrTransparent(R.color.white);
            inactiveColor = App.getColorOrTransparent(R.color.text_primary_dk);
        }

        switch (selectedTab) {
            case COMPARE_TYPE_IN_GAME_STATS:
                textInGameStats.setBackground(App.getDrawableById(R.drawable.background_compare_gradient));
                textInformation.setBackground(null);
                textRpp.setBackground(null);
                textInGameStats.setTextColor(activeColor);
                textInformation.setTextColor(inactiveColor);
                textRpp.setTextColor(inactiveColor);
                // The two unselected panels are set to GONE rather than INVISIBLE, so they take no
                // space in the layout.
                scrollStats.setVisibility(View.VISIBLE);
                recyclerInfo.setVisibility(View.GONE);
                recyclerRpp.setVisibility(View.GONE);
                break;
            case COMPARE_TYPE_INFORMATION:
                textInGameStats.setBackground(null);
                textInformation.setBackground(App.getDrawableById(R.drawable.background_compare_gradient));
                textRpp.setBackground(null);
                textInGameStats.setTextColor(inactiveColor);
                textInformation.setTextColor(activeColor);
                textRpp.setTextColor(inactiveColor);
                scrollStats.setVisibility(View.GONE);
                recyclerInfo.setVisibility(View.VISIBLE);
                recyclerRpp.setVisibility(View.GONE);
                break;
            case COMPARE_TYPE_RPP:
                textInGameStats.setBackground(null);
                textInformation.setBackground(null);
                textRpp.setBackground(App.getDrawableById(R.drawable.background_compare_gradient));
                textInGameStats.setTextColor(inactiveColor);
                textInformation.setTextColor(inactiveColor);
                textRpp.setTextColor(activeColor);
                scrollStats.setVisibility(View.GONE);
                recyclerInfo.setVisibility(View.GONE);
                recyclerRpp.setVisibility(View.VISIBLE);
                break;
            // A selectedTab value other than the three constants leaves the headers and panels
            // untouched.
            default:
                break;
        }
    }

    /**
     * Returns the int stored under CompareFragment_type, or -1 when there are no arguments or the
     * key is absent. Bundle.getInt returns 0 for a missing key, so the containsKey check is what
     * makes -1 the marker for an unset type.
     */
    public int getCompareType() {
        if (getArguments() != null && getArguments().containsKey("CompareFragment_type")) {
            return getArguments().getInt("CompareFragment_type");
        } else {
            return -1;
        }
    }

    /**
     * The three string argument readers share one shape: null arguments or a missing key give
     * null. bindCompareData uses a null user id to choose the manual-selection path.
     */
    private String getUserIdArg() {
        if (getArguments() != null && getArguments().containsKey("CompareFragment_user_id")) {
            return getArguments().getString("CompareFragment_user_id");
        } else {
            return null;
        }
    }

    private String getYearArg() {
        if (getArguments() != null && getArguments().containsKey("CompareFragment_year")) {
            return getArguments().getString("CompareFragment_year");
        } else {
            return null;
        }
    }

    /**
     * Passed as the third argument of loadPlayer; nothing else in this class reads it.
     */
    private String getVidArg() {
        if (getArguments() != null && getArguments().containsKey("CompareFragment_vid")) {
            return getArguments().getString("CompareFragment_vid");
        } else {
            return null;
        }
    }

    /**
     * True only for a filled slot whose player is not a goalkeeper. releasePlayer offers the
     * position tab when any slot passes this test.
     */
    private boolean isPlayerReady(PlayerPage player) {
        return player != null && player.getPlayer() != null && !player.getPlayer().isGoalkeeper();
    }

    /**
     * Produces 22 rows in a fixed order, one CompareInfoItem per attribute, each holding one
     * CompareCell per slot. The rows are built even when every slot is empty; in that case each
     * row carries three null cells.
     */
    private List<CompareInfoItem> buildRows() {
        ArrayList<CompareInfoItem> rows = new ArrayList<>();
        rows.add(buildTeamNameRow());
        rows.add(buildPositionRow());
        rows.add(buildTeamRow());
        rows.add(buildLeagueRow());
        rows.add(buildValueRow());
        rows.add(buildWageRow());
        rows.add(buildAgeRow());
        rows.add(buildHeightRow());
        rows.add(buildWeightRow());
        // Skill moves comes before weak foot in this list. The on-screen order follows this list,
        // not the order in which the builders are declared.
        rows.add(buildSkillMovesRow());
        rows.add(buildWeakFootRow());
        rows.add(buildInternationalRepRow());
        rows.add(buildAttackingWorkRateRow());
        rows.add(buildDefensiveWorkRateRow());
        rows.add(buildContractRow());
        rows.add(buildJoinDateRow());
        rows.add(buildBodyTypeRow());
        rows.add(buildHighQualityHeadRow());
        rows.add(buildRetiringRow());
        rows.add(buildLoanRow());
        rows.add(buildTraitsRow());
        rows.add(buildSpecialitiesRow());
        return rows;
    }

    /**
     * Builds one row per position from DataRepository.getRppPositions. For each filled slot,
     * PlayerViewHelper.mapAndNormalize turns the player's stat groups into a map from position key
     * to score over the same key list. An empty slot leaves its map null, which buildRppRow turns
     * into a null cell.
     */
    private List<CompareRppItem> buildRppRows() {
        ArrayList<CompareRppItem> rows = new ArrayList<>();
        // The order of the repository list becomes the row order on screen. The list is read again
        // on every rebuild.
        List<SquadPosition> positions = DataRepository.getRppPositions();
        ArrayList<String> keys = new ArrayList<>();
        for (SquadPosition position : positions) {
            keys.add(position.getPosition());
        }
        // The goalkeeper test from isPlayerReady is not applied here. Any filled slot gets a score
        // map, including a goalkeeper shown alongside an outfield player.
        HashMap<String, Integer> scores1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            scores1 = PlayerViewHelper.mapAndNormalize(player1.getPlayer().getStatGroups(), keys);
        }
        HashMap<String, Integer> scores2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            scores2 = PlayerViewHelper.mapAndNormalize(player2.getPlayer().getStatGroups(), keys);
        }
        HashMap<String, Integer> scores3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            scores3 = PlayerViewHelper.mapAndNormalize(player3.getPlayer().getStatGroups(), keys);
        }
        // For example, with keys [A, B] and only slots 1 and 3 filled, two rows result. Each row
        // has cells for slots 1 and 3 and a null cell for slot 2.
        for (String key : keys) {
            rows.add(buildRppRow(scores1, scores2, scores3, key));
        }
        return rows;
    }

    /**
     * Every row builder follows this pattern: a label from string resources that all slots share,
     * plus, for each filled slot, a value string and an optional icon. An unfilled slot stays
     * null, so CompareInfoItem receives null for an absent player. This row shows getFullname.
     */
    private CompareInfoItem buildTeamNameRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.teams_name), player1.getPlayer().getFullname(), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.teams_name), player2.getPlayer().getFullname(), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.teams_name), player3.getPlayer().getFullname(), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * The position text comes from PlayerViewHelper.formatPositions applied to the whole Player,
     * not to a single position field.
     */
    private CompareInfoItem buildPositionRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.filter_item_position), PlayerViewHelper.formatPositions(player1.getPlayer()), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.filter_item_position), PlayerViewHelper.formatPositions(player2.getPlayer()), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.filter_item_position), PlayerViewHelper.formatPositions(player3.getPlayer()), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * The team name is passed through without formatting, so a null name gives a cell whose value
     * is null.
     */
    private CompareInfoItem buildTeamRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.player_team), player1.getPlayer().getTeamname(), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.player_team), player2.getPlayer().getTeamname(), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.player_team), player3.getPlayer().getTeamname(), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    private CompareInfoItem buildLeagueRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.teams_league), player1.getPlayer().getLeaguename(), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.teams_league), player2.getPlayer().getLeaguename(), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.teams_league), player3.getPlayer().getLeaguename(), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * The market value is scaled by PlayerConfig.applyMultiplierToInt before formatCount turns it
     * into display text. The wage row below uses the same two steps.
     */
    private CompareInfoItem buildValueRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            // The multiplier is applied separately in each slot's branch, so all three columns use
            // the same PlayerConfig scaling.
            playerData1 = new CompareCell(App.getStringById(R.string.players_value_title), PlayerViewHelper.formatCount(PlayerConfig.applyMultiplierToInt(player1.getPlayer().getValue())), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.players_value_title), PlayerViewHelper.formatCount(PlayerConfig.applyMultiplierToInt(player2.getPlayer().getValue())), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.players_value_title), PlayerViewHelper.formatCount(PlayerConfig.applyMultiplierToInt(player3.getPlayer().getValue())), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    private CompareInfoItem buildWageRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.player_wage_title), PlayerViewHelper.formatCount(PlayerConfig.applyMultiplierToInt(player1.getPlayer().getWage())), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.player_wage_title), PlayerViewHelper.formatCount(PlayerConfig.applyMultiplierToInt(player2.getPlayer().getWage())), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.player_wage_title), PlayerViewHelper.formatCount(PlayerConfig.applyMultiplierToInt(player3.getPlayer().getWage())), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * Age, contract end and the three star-rated rows go through formatIdOrDash. Join date, traits
     * and specialities are passed through as stored.
     */
    private CompareInfoItem buildAgeRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.player_age_title), PlayerViewHelper.formatIdOrDash(player1.getPlayer().getAge()), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.player_age_title), PlayerViewHelper.formatIdOrDash(player2.getPlayer().getAge()), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.player_age_title), PlayerViewHelper.formatIdOrDash(player3.getPlayer().getAge()), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * Height uses formatHeight, which returns an empty string for a null height, so a filled slot
     * never gets a null value here.
     */
    private CompareInfoItem buildHeightRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.compare_height), formatHeight(player1.getPlayer().getHeight()), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.compare_height), formatHeight(player2.getPlayer().getHeight()), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.compare_height), formatHeight(player3.getPlayer().getHeight()), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * Weight follows the same rule through formatWeight: a null weight gives an empty string
     * rather than a null value.
     */
    private CompareInfoItem buildWeightRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.compare_weight), formatWeight(player1.getPlayer().getWeight()), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.compare_weight), formatWeight(player2.getPlayer().getWeight()), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.compare_weight), formatWeight(player3.getPlayer().getWeight()), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * Weak foot, skill moves and international reputation each put the ic_star_yellow drawable
     * beside the number. App.getDrawableById is called once for each filled slot.
     */
    private CompareInfoItem buildWeakFootRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.player_weak_foot), PlayerViewHelper.formatIdOrDash(player1.getPlayer().getWeakfootabilitytypecode()), App.getDrawableById(R.drawable.ic_star_yellow));
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.player_weak_foot), PlayerViewHelper.formatIdOrDash(player2.getPlayer().getWeakfootabilitytypecode()), App.getDrawableById(R.drawable.ic_star_yellow));
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.player_weak_foot), PlayerViewHelper.formatIdOrDash(player3.getPlayer().getWeakfootabilitytypecode()), App.getDrawableById(R.drawable.ic_star_yellow));
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    private CompareInfoItem buildSkillMovesRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.player_skill_moves), PlayerViewHelper.formatIdOrDash(player1.getPlayer().getSkillmoves()), App.getDrawableById(R.drawable.ic_star_yellow));
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.player_skill_moves), PlayerViewHelper.formatIdOrDash(player2.getPlayer().getSkillmoves()), App.getDrawableById(R.drawable.ic_star_yellow));
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.player_skill_moves), PlayerViewHelper.formatIdOrDash(player3.getPlayer().getSkillmoves()), App.getDrawableById(R.drawable.ic_star_yellow));
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    private CompareInfoItem buildInternationalRepRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.player_changelog_name_internationalrep), PlayerViewHelper.formatIdOrDash(player1.getPlayer().getInternationalrep()), App.getDrawableById(R.drawable.ic_star_yellow));
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.player_changelog_name_internationalrep), PlayerViewHelper.formatIdOrDash(player2.getPlayer().getInternationalrep()), App.getDrawableById(R.drawable.ic_star_yellow));
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.player_changelog_name_internationalrep), PlayerViewHelper.formatIdOrDash(player3.getPlayer().getInternationalrep()), App.getDrawableById(R.drawable.ic_star_yellow));
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * Attacking and defensive work rates go through PlayerViewHelper.progressLabel instead of
     * being shown as raw numbers.
     */
    private CompareInfoItem buildAttackingWorkRateRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.player_changelog_name_attackingworkrate), PlayerViewHelper.progressLabel(player1.getPlayer().getAttackingworkrate()), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.player_changelog_name_attackingworkrate), PlayerViewHelper.progressLabel(player2.getPlayer().getAttackingworkrate()), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.player_changelog_name_attackingworkrate), PlayerViewHelper.progressLabel(player3.getPlayer().getAttackingworkrate()), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    private CompareInfoItem buildDefensiveWorkRateRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.player_changelog_name_defensiveworkrate), PlayerViewHelper.progressLabel(player1.getPlayer().getDefensiveworkrate()), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.player_changelog_name_defensiveworkrate), PlayerViewHelper.progressLabel(player2.getPlayer().getDefensiveworkrate()), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.player_changelog_name_defensiveworkrate), PlayerViewHelper.progressLabel(player3.getPlayer().getDefensiveworkrate()), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    private CompareInfoItem buildContractRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.compare_contract_valid), PlayerViewHelper.formatIdOrDash(player1.getPlayer().getContractvaliduntil()), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.compare_contract_valid), PlayerViewHelper.formatIdOrDash(player2.getPlayer().getContractvaliduntil()), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.compare_contract_valid), PlayerViewHelper.formatIdOrDash(player3.getPlayer().getContractvaliduntil()), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * The join date is shown exactly as getJoinedteam returns it, with no formatting.
     */
    private CompareInfoItem buildJoinDateRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.player_changelog_name_playerjointeamdate), player1.getPlayer().getJoinedteam(), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.player_changelog_name_playerjointeamdate), player2.getPlayer().getJoinedteam(), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.player_changelog_name_playerjointeamdate), player3.getPlayer().getJoinedteam(), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * The body type text comes from getBodyTypeLabel, which falls back to "-" when no matching
     * string resource exists.
     */
    private CompareInfoItem buildBodyTypeRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.player_changelog_name_bodytypecode), getBodyTypeLabel(player1.getPlayer()), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.player_changelog_name_bodytypecode), getBodyTypeLabel(player2.getPlayer()), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.player_changelog_name_bodytypecode), getBodyTypeLabel(player3.getPlayer()), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * The yes/no rows carry no text, only an icon.
     */
    private CompareInfoItem buildHighQualityHeadRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            // The stored value is compared with 1. Any other value shows ic_no.
            playerData1 = new CompareCell(App.getStringById(R.string.player_changelog_name_hashighqualityhead), null, App.getDrawableById(player1.getPlayer().getHashighqualityhead() == 1 ? R.drawable.ic_yes : R.drawable.ic_no));
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.player_changelog_name_hashighqualityhead), null, App.getDrawableById(player2.getPlayer().getHashighqualityhead() == 1 ? R.drawable.ic_yes : R.drawable.ic_no));
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.player_changelog_name_hashighqualityhead), null, App.getDrawableById(player3.getPlayer().getHashighqualityhead() == 1 ? R.drawable.ic_yes : R.drawable.ic_no));
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * Retiring uses the same == 1 test as the high-quality head row.
     */
    private CompareInfoItem buildRetiringRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.filter_retiring), null, App.getDrawableById(player1.getPlayer().getIsretiring() == 1 ? R.drawable.ic_yes : R.drawable.ic_no));
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.filter_retiring), null, App.getDrawableById(player2.getPlayer().getIsretiring() == 1 ? R.drawable.ic_yes : R.drawable.ic_no));
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.filter_retiring), null, App.getDrawableById(player3.getPlayer().getIsretiring() == 1 ? R.drawable.ic_yes : R.drawable.ic_no));
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * Loan status is taken from the presence of an end date rather than from a flag.
     */
    private CompareInfoItem buildLoanRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            // A non-null getLoandateend shows ic_yes, whatever date it holds; null shows ic_no.
            playerData1 = new CompareCell(App.getStringById(R.string.player_loan), null, App.getDrawableById(player1.getPlayer().getLoandateend() != null ? R.drawable.ic_yes : R.drawable.ic_no));
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.player_loan), null, App.getDrawableById(player2.getPlayer().getLoandateend() != null ? R.drawable.ic_yes : R.drawable.ic_no));
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.player_loan), null, App.getDrawableById(player3.getPlayer().getLoandateend() != null ? R.drawable.ic_yes : R.drawable.ic_no));
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * Traits and specialities are passed through unchanged from the player model.
     */
    private CompareInfoItem buildTraitsRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.compare_traits), player1.getPlayer().getTraits(), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.compare_traits), player2.getPlayer().getTraits(), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.compare_traits), player3.getPlayer().getTraits(), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    private CompareInfoItem buildSpecialitiesRow() {
        CompareCell playerData1 = null;
        if (player1 != null && player1.getPlayer() != null) {
            playerData1 = new CompareCell(App.getStringById(R.string.compare_specialities), player1.getPlayer().getSpecialities(), null);
        }
        CompareCell playerData2 = null;
        if (player2 != null && player2.getPlayer() != null) {
            playerData2 = new CompareCell(App.getStringById(R.string.compare_specialities), player2.getPlayer().getSpecialities(), null);
        }
        CompareCell playerData3 = null;
        if (player3 != null && player3.getPlayer() != null) {
            playerData3 = new CompareCell(App.getStringById(R.string.compare_specialities), player3.getPlayer().getSpecialities(), null);
        }
        return new CompareInfoItem(playerData1, playerData2, playerData3);
    }

    /**
     * Builds one position row. A null map means the slot is empty and gives a null RppStat.
     */
    private CompareRppItem buildRppRow(HashMap<String, Integer> scores1, HashMap<String, Integer> scores2, HashMap<String, Integer> scores3, String key) {
        RppStat playerData1 = null;
        if (scores1 != null) {
            // A map that lacks this key makes scores.get(key) return null. That null is still
            // passed to formatIdOrDash, so a filled slot always gets a cell.
            playerData1 = new RppStat(key, PlayerViewHelper.formatIdOrDash(scores1.get(key)));
        }
        RppStat playerData2 = null;
        if (scores2 != null) {
            playerData2 = new RppStat(key, PlayerViewHelper.formatIdOrDash(scores2.get(key)));
        }
        RppStat playerData3 = null;
        if (scores3 != null) {
            playerData3 = new RppStat(key, PlayerViewHelper.formatIdOrDash(scores3.get(key)));
        }
        return new CompareRppItem(playerData1, playerData2, playerData3);
    }

    // Holds, for each attribute, the highest value among the compared players.
    private Player buildMaxStats(PlayerPage player1, PlayerPage player2, PlayerPage player3) {
        // Starts from a fresh Player, so the baseline for each attribute is whatever unboxInt
        // returns for an unset field of a new Player. An attribute that no filled slot exceeds
        // keeps that baseline. The parameters share their names with the slot fields and hide
        // them, so only the arguments are read.
        Player maxPlayer = new Player();
        // Each attribute takes three checks, one per slot, in slot order. A value replaces the
        // current one only when it is strictly greater. Example: sprint speeds of 85, an empty
        // slot and 90 give 85 after slot 1, no change for slot 2, then 90.
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getSprintspeed()) > PlayerViewHelper.unboxInt(maxPlayer.getSprintspeed())) {
            maxPlayer.setSprintspeed(PlayerViewHelper.unboxInt(player1.getPlayer().getSprintspeed()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getSprintspeed()) > PlayerViewHelper.unboxInt(maxPlayer.getSprintspeed())) {
            maxPlayer.setSprintspeed(PlayerViewHelper.unboxInt(player2.getPlayer().getSprintspeed()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getSprintspeed()) > PlayerViewHelper.unboxInt(maxPlayer.getSprintspeed())) {
            maxPlayer.setSprintspeed(PlayerViewHelper.unboxInt(player3.getPlayer().getSprintspeed()));
        }
        // The attribute blocks do not depend on one another, so their order does not affect the
        // result. Twenty-nine attributes are covered, from sprint speed to aggression; any other
        // field keeps its fresh-Player value.
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getAcceleration()) > PlayerViewHelper.unboxInt(maxPlayer.getAcceleration())) {
            maxPlayer.setAcceleration(PlayerViewHelper.unboxInt(player1.getPlayer().getAcceleration()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getAcceleration()) > PlayerViewHelper.unboxInt(maxPlayer.getAcceleration())) {
            maxPlayer.setAcceleration(PlayerViewHelper.unboxInt(player2.getPlayer().getAcceleration()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getAcceleration()) > PlayerViewHelper.unboxInt(maxPlayer.getAcceleration())) {
            maxPlayer.setAcceleration(PlayerViewHelper.unboxInt(player3.getPlayer().getAcceleration()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getFinishing()) > PlayerViewHelper.unboxInt(maxPlayer.getFinishing())) {
            maxPlayer.setFinishing(PlayerViewHelper.unboxInt(player1.getPlayer().getFinishing()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getFinishing()) > PlayerViewHelper.unboxInt(maxPlayer.getFinishing())) {
            maxPlayer.setFinishing(PlayerViewHelper.unboxInt(player2.getPlayer().getFinishing()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getFinishing()) > PlayerViewHelper.unboxInt(maxPlayer.getFinishing())) {
            maxPlayer.setFinishing(PlayerViewHelper.unboxInt(player3.getPlayer().getFinishing()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getPositioning()) > PlayerViewHelper.unboxInt(maxPlayer.getPositioning())) {
            maxPlayer.setPositioning(PlayerViewHelper.unboxInt(player1.getPlayer().getPositioning()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getPositioning()) > PlayerViewHelper.unboxInt(maxPlayer.getPositioning())) {
            maxPlayer.setPositioning(PlayerViewHelper.unboxInt(player2.getPlayer().getPositioning()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getPositioning()) > PlayerViewHelper.unboxInt(maxPlayer.getPositioning())) {
            maxPlayer.setPositioning(PlayerViewHelper.unboxInt(player3.getPlayer().getPositioning()));
        }
        // Because the comparison is strict, a tie keeps the value already stored. The result does
        // not record which slot supplied a maximum.
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getShotpower()) > PlayerViewHelper.unboxInt(maxPlayer.getShotpower())) {
            maxPlayer.setShotpower(PlayerViewHelper.unboxInt(player1.getPlayer().getShotpower()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getShotpower()) > PlayerViewHelper.unboxInt(maxPlayer.getShotpower())) {
            maxPlayer.setShotpower(PlayerViewHelper.unboxInt(player2.getPlayer().getShotpower()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getShotpower()) > PlayerViewHelper.unboxInt(maxPlayer.getShotpower())) {
            maxPlayer.setShotpower(PlayerViewHelper.unboxInt(player3.getPlayer().getShotpower()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getLongshots()) > PlayerViewHelper.unboxInt(maxPlayer.getLongshots())) {
            maxPlayer.setLongshots(PlayerViewHelper.unboxInt(player1.getPlayer().getLongshots()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getLongshots()) > PlayerViewHelper.unboxInt(maxPlayer.getLongshots())) {
            maxPlayer.setLongshots(PlayerViewHelper.unboxInt(player2.getPlayer().getLongshots()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getLongshots()) > PlayerViewHelper.unboxInt(maxPlayer.getLongshots())) {
            maxPlayer.setLongshots(PlayerViewHelper.unboxInt(player3.getPlayer().getLongshots()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getPenalties()) > PlayerViewHelper.unboxInt(maxPlayer.getPenalties())) {
            maxPlayer.setPenalties(PlayerViewHelper.unboxInt(player1.getPlayer().getPenalties()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getPenalties()) > PlayerViewHelper.unboxInt(maxPlayer.getPenalties())) {
            maxPlayer.setPenalties(PlayerViewHelper.unboxInt(player2.getPlayer().getPenalties()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getPenalties()) > PlayerViewHelper.unboxInt(maxPlayer.getPenalties())) {
            maxPlayer.setPenalties(PlayerViewHelper.unboxInt(player3.getPlayer().getPenalties()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getVolleys()) > PlayerViewHelper.unboxInt(maxPlayer.getVolleys())) {
            maxPlayer.setVolleys(PlayerViewHelper.unboxInt(player1.getPlayer().getVolleys()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getVolleys()) > PlayerViewHelper.unboxInt(maxPlayer.getVolleys())) {
            maxPlayer.setVolleys(PlayerViewHelper.unboxInt(player2.getPlayer().getVolleys()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getVolleys()) > PlayerViewHelper.unboxInt(maxPlayer.getVolleys())) {
            maxPlayer.setVolleys(PlayerViewHelper.unboxInt(player3.getPlayer().getVolleys()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getVision()) > PlayerViewHelper.unboxInt(maxPlayer.getVision())) {
            maxPlayer.setVision(PlayerViewHelper.unboxInt(player1.getPlayer().getVision()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getVision()) > PlayerViewHelper.unboxInt(maxPlayer.getVision())) {
            maxPlayer.setVision(PlayerViewHelper.unboxInt(player2.getPlayer().getVision()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getVision()) > PlayerViewHelper.unboxInt(maxPlayer.getVision())) {
            maxPlayer.setVision(PlayerViewHelper.unboxInt(player3.getPlayer().getVision()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getCrossing()) > PlayerViewHelper.unboxInt(maxPlayer.getCrossing())) {
            maxPlayer.setCrossing(PlayerViewHelper.unboxInt(player1.getPlayer().getCrossing()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getCrossing()) > PlayerViewHelper.unboxInt(maxPlayer.getCrossing())) {
            maxPlayer.setCrossing(PlayerViewHelper.unboxInt(player2.getPlayer().getCrossing()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getCrossing()) > PlayerViewHelper.unboxInt(maxPlayer.getCrossing())) {
            maxPlayer.setCrossing(PlayerViewHelper.unboxInt(player3.getPlayer().getCrossing()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getFreekickaccuracy()) > PlayerViewHelper.unboxInt(maxPlayer.getFreekickaccuracy())) {
            maxPlayer.setFreekickaccuracy(PlayerViewHelper.unboxInt(player1.getPlayer().getFreekickaccuracy()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getFreekickaccuracy()) > PlayerViewHelper.unboxInt(maxPlayer.getFreekickaccuracy())) {
            maxPlayer.setFreekickaccuracy(PlayerViewHelper.unboxInt(player2.getPlayer().getFreekickaccuracy()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getFreekickaccuracy()) > PlayerViewHelper.unboxInt(maxPlayer.getFreekickaccuracy())) {
            maxPlayer.setFreekickaccuracy(PlayerViewHelper.unboxInt(player3.getPlayer().getFreekickaccuracy()));
        }
        // The passing, curve and movement blocks that follow repeat the same three slot checks.
        // Adding an attribute means copying one block with its own getter and setter.
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getLongpassing()) > PlayerViewHelper.unboxInt(maxPlayer.getLongpassing())) {
            maxPlayer.setLongpassing(PlayerViewHelper.unboxInt(player1.getPlayer().getLongpassing()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getLongpassing()) > PlayerViewHelper.unboxInt(maxPlayer.getLongpassing())) {
            maxPlayer.setLongpassing(PlayerViewHelper.unboxInt(player2.getPlayer().getLongpassing()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getLongpassing()) > PlayerViewHelper.unboxInt(maxPlayer.getLongpassing())) {
            maxPlayer.setLongpassing(PlayerViewHelper.unboxInt(player3.getPlayer().getLongpassing()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getShortpassing()) > PlayerViewHelper.unboxInt(maxPlayer.getShortpassing())) {
            maxPlayer.setShortpassing(PlayerViewHelper.unboxInt(player1.getPlayer().getShortpassing()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getShortpassing()) > PlayerViewHelper.unboxInt(maxPlayer.getShortpassing())) {
            maxPlayer.setShortpassing(PlayerViewHelper.unboxInt(player2.getPlayer().getShortpassing()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getShortpassing()) > PlayerViewHelper.unboxInt(maxPlayer.getShortpassing())) {
            maxPlayer.setShortpassing(PlayerViewHelper.unboxInt(player3.getPlayer().getShortpassing()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getCurve()) > PlayerViewHelper.unboxInt(maxPlayer.getCurve())) {
            maxPlayer.setCurve(PlayerViewHelper.unboxInt(player1.getPlayer().getCurve()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getCurve()) > PlayerViewHelper.unboxInt(maxPlayer.getCurve())) {
            maxPlayer.setCurve(PlayerViewHelper.unboxInt(player2.getPlayer().getCurve()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getCurve()) > PlayerViewHelper.unboxInt(maxPlayer.getCurve())) {
            maxPlayer.setCurve(PlayerViewHelper.unboxInt(player3.getPlayer().getCurve()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getAgility()) > PlayerViewHelper.unboxInt(maxPlayer.getAgility())) {
            maxPlayer.setAgility(PlayerViewHelper.unboxInt(player1.getPlayer().getAgility()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getAgility()) > PlayerViewHelper.unboxInt(maxPlayer.getAgility())) {
            maxPlayer.setAgility(PlayerViewHelper.unboxInt(player2.getPlayer().getAgility()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getAgility()) > PlayerViewHelper.unboxInt(maxPlayer.getAgility())) {
            maxPlayer.setAgility(PlayerViewHelper.unboxInt(player3.getPlayer().getAgility()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getBalance()) > PlayerViewHelper.unboxInt(maxPlayer.getBalance())) {
            maxPlayer.setBalance(PlayerViewHelper.unboxInt(player1.getPlayer().getBalance()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getBalance()) > PlayerViewHelper.unboxInt(maxPlayer.getBalance())) {
            maxPlayer.setBalance(PlayerViewHelper.unboxInt(player2.getPlayer().getBalance()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getBalance()) > PlayerViewHelper.unboxInt(maxPlayer.getBalance())) {
            maxPlayer.setBalance(PlayerViewHelper.unboxInt(player3.getPlayer().getBalance()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getReactions()) > PlayerViewHelper.unboxInt(maxPlayer.getReactions())) {
            maxPlayer.setReactions(PlayerViewHelper.unboxInt(player1.getPlayer().getReactions()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getReactions()) > PlayerViewHelper.unboxInt(maxPlayer.getReactions())) {
            maxPlayer.setReactions(PlayerViewHelper.unboxInt(player2.getPlayer().getReactions()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getReactions()) > PlayerViewHelper.unboxInt(maxPlayer.getReactions())) {
            maxPlayer.setReactions(PlayerViewHelper.unboxInt(player3.getPlayer().getReactions()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getComposure()) > PlayerViewHelper.unboxInt(maxPlayer.getComposure())) {
            maxPlayer.setComposure(PlayerViewHelper.unboxInt(player1.getPlayer().getComposure()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getComposure()) > PlayerViewHelper.unboxInt(maxPlayer.getComposure())) {
            maxPlayer.setComposure(PlayerViewHelper.unboxInt(player2.getPlayer().getComposure()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getComposure()) > PlayerViewHelper.unboxInt(maxPlayer.getComposure())) {
            maxPlayer.setComposure(PlayerViewHelper.unboxInt(player3.getPlayer().getComposure()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getBallcontrol()) > PlayerViewHelper.unboxInt(maxPlayer.getBallcontrol())) {
            maxPlayer.setBallcontrol(PlayerViewHelper.unboxInt(player1.getPlayer().getBallcontrol()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getBallcontrol()) > PlayerViewHelper.unboxInt(maxPlayer.getBallcontrol())) {
            maxPlayer.setBallcontrol(PlayerViewHelper.unboxInt(player2.getPlayer().getBallcontrol()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getBallcontrol()) > PlayerViewHelper.unboxInt(maxPlayer.getBallcontrol())) {
            maxPlayer.setBallcontrol(PlayerViewHelper.unboxInt(player3.getPlayer().getBallcontrol()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getDribbling()) > PlayerViewHelper.unboxInt(maxPlayer.getDribbling())) {
            maxPlayer.setDribbling(PlayerViewHelper.unboxInt(player1.getPlayer().getDribbling()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getDribbling()) > PlayerViewHelper.unboxInt(maxPlayer.getDribbling())) {
            maxPlayer.setDribbling(PlayerViewHelper.unboxInt(player2.getPlayer().getDribbling()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getDribbling()) > PlayerViewHelper.unboxInt(maxPlayer.getDribbling())) {
            maxPlayer.setDribbling(PlayerViewHelper.unboxInt(player3.getPlayer().getDribbling()));
        }
        // The defensive and physical blocks from here to aggression complete the attributes that
        // CommonCompareStats receives as maxima.
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getInterceptions()) > PlayerViewHelper.unboxInt(maxPlayer.getInterceptions())) {
            maxPlayer.setInterceptions(PlayerViewHelper.unboxInt(player1.getPlayer().getInterceptions()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getInterceptions()) > PlayerViewHelper.unboxInt(maxPlayer.getInterceptions())) {
            maxPlayer.setInterceptions(PlayerViewHelper.unboxInt(player2.getPlayer().getInterceptions()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getInterceptions()) > PlayerViewHelper.unboxInt(maxPlayer.getInterceptions())) {
            maxPlayer.setInterceptions(PlayerViewHelper.unboxInt(player3.getPlayer().getInterceptions()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getHeadingaccuracy()) > PlayerViewHelper.unboxInt(maxPlayer.getHeadingaccuracy())) {
            maxPlayer.setHeadingaccuracy(PlayerViewHelper.unboxInt(player1.getPlayer().getHeadingaccuracy()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getHeadingaccuracy()) > PlayerViewHelper.unboxInt(maxPlayer.getHeadingaccuracy())) {
            maxPlayer.setHeadingaccuracy(PlayerViewHelper.unboxInt(player2.getPlayer().getHeadingaccuracy()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getHeadingaccuracy()) > PlayerViewHelper.unboxInt(maxPlayer.getHeadingaccuracy())) {
            maxPlayer.setHeadingaccuracy(PlayerViewHelper.unboxInt(player3.getPlayer().getHeadingaccuracy()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getMarking()) > PlayerViewHelper.unboxInt(maxPlayer.getMarking())) {
            maxPlayer.setMarking(PlayerViewHelper.unboxInt(player1.getPlayer().getMarking()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getMarking()) > PlayerViewHelper.unboxInt(maxPlayer.getMarking())) {
            maxPlayer.setMarking(PlayerViewHelper.unboxInt(player2.getPlayer().getMarking()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getMarking()) > PlayerViewHelper.unboxInt(maxPlayer.getMarking())) {
            maxPlayer.setMarking(PlayerViewHelper.unboxInt(player3.getPlayer().getMarking()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getStandingtackle()) > PlayerViewHelper.unboxInt(maxPlayer.getStandingtackle())) {
            maxPlayer.setStandingtackle(PlayerViewHelper.unboxInt(player1.getPlayer().getStandingtackle()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getStandingtackle()) > PlayerViewHelper.unboxInt(maxPlayer.getStandingtackle())) {
            maxPlayer.setStandingtackle(PlayerViewHelper.unboxInt(player2.getPlayer().getStandingtackle()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getStandingtackle()) > PlayerViewHelper.unboxInt(maxPlayer.getStandingtackle())) {
            maxPlayer.setStandingtackle(PlayerViewHelper.unboxInt(player3.getPlayer().getStandingtackle()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getSlidingtackle()) > PlayerViewHelper.unboxInt(maxPlayer.getSlidingtackle())) {
            maxPlayer.setSlidingtackle(PlayerViewHelper.unboxInt(player1.getPlayer().getSlidingtackle()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getSlidingtackle()) > PlayerViewHelper.unboxInt(maxPlayer.getSlidingtackle())) {
            maxPlayer.setSlidingtackle(PlayerViewHelper.unboxInt(player2.getPlayer().getSlidingtackle()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getSlidingtackle()) > PlayerViewHelper.unboxInt(maxPlayer.getSlidingtackle())) {
            maxPlayer.setSlidingtackle(PlayerViewHelper.unboxInt(player3.getPlayer().getSlidingtackle()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getJumping()) > PlayerViewHelper.unboxInt(maxPlayer.getJumping())) {
            maxPlayer.setJumping(PlayerViewHelper.unboxInt(player1.getPlayer().getJumping()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getJumping()) > PlayerViewHelper.unboxInt(maxPlayer.getJumping())) {
            maxPlayer.setJumping(PlayerViewHelper.unboxInt(player2.getPlayer().getJumping()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getJumping()) > PlayerViewHelper.unboxInt(maxPlayer.getJumping())) {
            maxPlayer.setJumping(PlayerViewHelper.unboxInt(player3.getPlayer().getJumping()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getStamina()) > PlayerViewHelper.unboxInt(maxPlayer.getStamina())) {
            maxPlayer.setStamina(PlayerViewHelper.unboxInt(player1.getPlayer().getStamina()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getStamina()) > PlayerViewHelper.unboxInt(maxPlayer.getStamina())) {
            maxPlayer.setStamina(PlayerViewHelper.unboxInt(player2.getPlayer().getStamina()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getStamina()) > PlayerViewHelper.unboxInt(maxPlayer.getStamina())) {
            maxPlayer.setStamina(PlayerViewHelper.unboxInt(player3.getPlayer().getStamina()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getStrength()) > PlayerViewHelper.unboxInt(maxPlayer.getStrength())) {
            maxPlayer.setStrength(PlayerViewHelper.unboxInt(player1.getPlayer().getStrength()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getStrength()) > PlayerViewHelper.unboxInt(maxPlayer.getStrength())) {
            maxPlayer.setStrength(PlayerViewHelper.unboxInt(player2.getPlayer().getStrength()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getStrength()) > PlayerViewHelper.unboxInt(maxPlayer.getStrength())) {
            maxPlayer.setStrength(PlayerViewHelper.unboxInt(player3.getPlayer().getStrength()));
        }
        if (player1 != null && player1.getPlayer() != null && PlayerViewHelper.unboxInt(player1.getPlayer().getAggression()) > PlayerViewHelper.unboxInt(maxPlayer.getAggression())) {
            maxPlayer.setAggression(PlayerViewHelper.unboxInt(player1.getPlayer().getAggression()));
        }
        if (player2 != null && player2.getPlayer() != null && PlayerViewHelper.unboxInt(player2.getPlayer().getAggression()) > PlayerViewHelper.unboxInt(maxPlayer.getAggression())) {
            maxPlayer.setAggression(PlayerViewHelper.unboxInt(player2.getPlayer().getAggression()));
        }
        if (player3 != null && player3.getPlayer() != null && PlayerViewHelper.unboxInt(player3.getPlayer().getAggression()) > PlayerViewHelper.unboxInt(maxPlayer.getAggression())) {
            maxPlayer.setAggression(PlayerViewHelper.unboxInt(player3.getPlayer().getAggression()));
        }
        // Returned only to releasePlayer, which passes it with each slot's player to bindStats.
        return maxPlayer;
    }

    /**
     * Builds a resource name from the body type code and looks it up by name.
     */
    private String getBodyTypeLabel(Player player) {
        // Code 2 gives body_type_short_2. A null code gives body_type_short_null through string
        // concatenation.
        String key = "body_type_short_" + player.getBodytypecode();
        String value = App.getStringByName(key);
        // A missing resource makes the lookup return null, and the label becomes "-".
        return value != null ? value : "-";
    }

    /**
     * Formats a height as centimetres, feet and inches.
     */
    private String formatHeight(Integer heightCm) {
        // A null height gives an empty string rather than null, so callers can put the result
        // straight into a cell.
        if (heightCm == null) {
            return "";
        }
        // Whole feet come from cmToFeet applied to the full height.
        int heightFt = PlayerViewHelper.cmToFeet(heightCm);
        // Subtracting feetInchesToCm(feet, 0) leaves the centimetres beyond the whole feet, and
        // only that remainder is converted to inches.
        int heightIn = PlayerViewHelper.cmToInches(heightCm - PlayerViewHelper.feetInchesToCm(heightFt, 0));
        // The format string receives centimetres, feet and inches in that order, so the resource's
        // placeholders must match that order.
        return String.format(App.getStringById(R.string.compare_height_representative), heightCm, heightFt, heightIn);
    }

    /**
     * Public, unlike formatHeight. A null weight gives an empty string.
     */
    public String formatWeight(Integer weightKg) {
        if (weightKg == null) {
            return "";
        }
        // Kilograms become grams so that gramsToPounds can work from grams. This int
        // multiplication stays in range up to 2,147,483 kg.
        int weightG = weightKg * 1000;
        // The pounds value is computed from the same gram figure that roundWeight converts back
        // into kilograms.
        int weightLb = PlayerViewHelper.gramsToPounds(weightG);
        return String.format(App.getStringById(R.string.compare_weight_representative), roundWeight(weightG), weightLb);
    }

    /**
     * Converts grams back to whole kilograms for the first format argument.
     */
    private int roundWeight(int grams) {
        // grams / 1000 is integer division, so the fraction is dropped before Math.round sees it:
        // 72999 gives 72, not 73. formatWeight always passes a multiple of 1000, so the result
        // equals the original kilograms, for example 72000 gives 72.
        return Math.round(grams / 1000);
    }

    /**
     * The order of steps matters. Views are bound before anything touches them. The presenter is
     * attached before the adapters and tabs are set up. The stats views and the initial load are
     * deferred by 300 ms.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_compare, container, false);
        // ButterKnife binds the @BindView fields and the @OnClick handlers, so none of them may be
        // used before this call.
        ButterKnife.bind(this, view);

        // The app bar handling is delegated to setupAppBar in the base fragment.
        setupAppBar(appBarLayout);
        // The background image key is read from the tag of imageBg; nothing in this class sets
        // that tag.
        imageLoader.loadBackground((String) imageBg.getTag(), imageBg);

        // Attached before any presenter call is made, since bindCompareData, which issues the
        // first presenter request, runs only later from setupStatViews.
        compareController.attachView(this);
        setupRecyclerViews();
        // Renders the initial selectedTab so that only one panel is visible from the start.
        applyTabStyle();
        // postDelayed runs setupStatViews on the main thread after 300 ms. Until then,
        // statsPlayer1 to statsPlayer3 are null and no load has been requested.
        layoutStats.postDelayed(this::setupStatViews, 300);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Counterpart of attachView in onCreateView. The presenter instance itself outlives the
        // view.
        compareController.detachView();
    }

    /**
     * Tap handler for card 1 on the manual-selection path. bindCompareData installs it only when
     * no user id argument exists, and it reports slot 1 to the presenter.
     */
    private void onPlayerCard1Click(View view) {
        compareController.setPosition(1);
    }

    /**
     * Fills slot 1 from a loaded page and requires a page whose getPlayer() is non-null. The card
     * is bound with a null listener, so unlike showPlayerAt this path gives the slot no clear
     * action.
     */
    @Override
    public void showPlayer(PlayerPage player) {
        player1 = player;
        // The card's item carries a search filter scoped to the player's team: the team id is
        // converted to a string for PlayerSquad and wrapped in a SearchViewModel.
        PlayerSquad selected = new PlayerSquad();
        selected.setTeamId(String.valueOf(player.getPlayer().getTeamid()));
        SearchViewModel filter = new SearchViewModel();
        filter.setSelectedFilter(selected);
        // PlayerItem is built from the user id argument, the full name, the path that formatIdPath
        // produces from the player id, the name of the first preferred position and the nation id.
        // The remaining arguments are fixed at 0, null and false.
        PlayerItem playerItem = new PlayerItem(filter, getUserIdArg(), player.getPlayer().getFullname(), PlayerViewHelper.formatIdPath(player.getPlayer().getPlayerid()), 0, PlayerViewHelper.positionName(player.getPlayer().getPreferredposition1()), null, false, player.getPlayer().getNationid());
        playerCard1.bindCard(playerItem, null);
        // Rebuilds every panel so that slot 1's stats, information cells and position scores
        // appear and the maxima include this player.
        releasePlayer();
    }

    /**
     * Builds the card item the same way as showPlayer, then stores the page in the slot named by
     * position and binds that card with a clear action. A position other than 1, 2 or 3 stores
     * nothing and binds no card, but releasePlayer still runs.
     */
    @Override
    public void showPlayerAt(PlayerPage player, int position) {
        PlayerSquad selected = new PlayerSquad();
        selected.setTeamId(String.valueOf(player.getPlayer().getTeamid()));
        SearchViewModel filter = new SearchViewModel();
        filter.setSelectedFilter(selected);
        PlayerItem playerItem = new PlayerItem(filter, getUserIdArg(), player.getPlayer().getFullname(), PlayerViewHelper.formatIdPath(player.getPlayer().getPlayerid()), 0, PlayerViewHelper.positionName(player.getPlayer().getPreferredposition1()), null, false, player.getPlayer().getNationid());
        if (position == 1) {
            player1 = player;
            // The listener passed to bindCard empties the card, clears the slot and rebuilds.
            // Removing a player therefore recomputes the maxima and may hide the position tab.
            playerCard1.bindCard(playerItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Binding a null item resets the card before the slot field is cleared.
                    // releasePlayer then treats the slot as empty.
                    playerCard1.bindCard(null, null);
                    player1 = null;
                    releasePlayer();
                }
            });
        }
        // This is a separate if rather than an else-if, but a position cannot be both 1 and 2, so
        // at most one slot changes per call.
        if (position == 2) {
            player2 = player;
            playerCard2.bindCard(playerItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playerCard2.bindCard(null, null);
                    player2 = null;
                    releasePlayer();
                }
            });
        } else if (position == 3) {
            player3 = player;
            playerCard3.bindCard(playerItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playerCard3.bindCard(null, null);
                    player3 = null;
                    releasePlayer();
                }
            });
        }
        // A single rebuild after the slot is stored. It also runs when the position matched no
        // slot.
        releasePlayer();
    }

    /**
     * Slots 2 and 3 report their number to the presenter on every tap, whichever launch path was
     * taken.
     */
    @OnClick(R.id.player_card_2)
    void onPlayerCard2() {
        compareController.setPosition(2);
    }

    @OnClick(R.id.player_card_3)
    void onPlayerCard3() {
        compareController.setPosition(3);
    }

    /**
     * Rebuilds all three tabs from player1 to player3. It requires setupStatViews and
     * setupRecyclerViews to have run, since it calls into statsPlayer1 to statsPlayer3 and both
     * adapters.
     */
    @Override
    public void releasePlayer() {
        // Computed once and shared, so every column is measured against the same per-attribute
        // maxima. For example, stamina of 70 and 80 in two slots gives 80 to both bindStats calls.
        Player maxPlayer = buildMaxStats(player1, player2, player3);
        // A filled slot becomes VISIBLE and is rebound. An empty slot goes INVISIBLE, keeps its
        // column width, and is not rebound, so it still holds its previous binding.
        if (player1 != null && player1.getPlayer() != null) {
            statsPlayer1.setVisibility(View.VISIBLE);
            statsPlayer1.bindStats(player1.getPlayer(), maxPlayer);
        } else {
            statsPlayer1.setVisibility(View.INVISIBLE);
        }
        if (player2 != null && player2.getPlayer() != null) {
            statsPlayer2.setVisibility(View.VISIBLE);
            statsPlayer2.bindStats(player2.getPlayer(), maxPlayer);
        } else {
            statsPlayer2.setVisibility(View.INVISIBLE);
        }
        if (player3 != null && player3.getPlayer() != null) {
            statsPlayer3.setVisibility(View.VISIBLE);
            statsPlayer3.bindStats(player3.getPlayer(), maxPlayer);
        } else {
            statsPlayer3.setVisibility(View.INVISIBLE);
        }
        // The information list is refreshed unconditionally, even when no slot is filled.
        infoAdapter.updateItems(buildRows());
        // The position tab is offered only when at least one filled slot holds an outfield player.
        // With only goalkeepers, or with no players, it is hidden.
        if (isPlayerReady(player1) || isPlayerReady(player2) || isPlayerReady(player3)) {
            textRpp.setVisibility(View.VISIBLE);
            rppAdapter.updateItems(buildRppRows());
        } else {
            // Hiding the header alone would leave recyclerRpp visible if that tab was selected. So
            // the selection falls back to in-game stats, and applyTabStyle re-renders the tabs.
            // The position adapter keeps its previous rows in this branch.
            textRpp.setVisibility(View.GONE);
            selectedTab = COMPARE_TYPE_IN_GAME_STATS;
            applyTabStyle();
        }
    }

    /**
     * The tab handlers only set selectedTab and re-render. releasePlayer fills the panels'
     * contents whichever tab is shown.
     */
    @OnClick(R.id.text_in_game_stats)
    void onInGameStats() {
        selectedTab = COMPARE_TYPE_IN_GAME_STATS;
        applyTabStyle();
    }

    @OnClick(R.id.text_information)
    void onInformation() {
        selectedTab = COMPARE_TYPE_INFORMATION;
        applyTabStyle();
    }

    /**
     * This header can be tapped only while releasePlayer leaves it visible, which requires at
     * least one filled outfield slot.
     */
    @OnClick(R.id.text_rpp)
    void onRpp() {
        selectedTab = COMPARE_TYPE_RPP;
        applyTabStyle();
    }
}
