/*
 * Shows one team's details and manages a middle ad banner. The team comes from the selected filter
 * of a SearchViewModel shared at activity scope. onCreateView binds the views with ButterKnife,
 * attaches the presenter and calls populateViews, which fills the uniform images, the detail text
 * pairs, the rival team and the manager. It also starts a chain of stadium image URL probes that
 * ends by sizing and starting the image scroller. Ads appear when setUserVisible(true) arrives, or
 * when the presenter's onReady comes while the fragment is visible, and premium accounts skip
 * them. onDestroyView undoes the view-side setup.
 */
package com.syrovik.app.mvp.team.info;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.images_scroller.CommonImagesScroller;
import com.syrovik.app.common.ui.CommonTextPair;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.google.android.gms.ads.AdView;

import account.AccountManager;
import base.BaseFragment;
import app.fifa.AppInit;
import app.filter.result.FilterResultPresenter;
import filter.FilterResultView;
import app.prefs.AppRepository;
import app.search.SearchViewModel;
import app.util.PlayerViewHelper;
import image.ImageLoader;

import java.util.ArrayList;

import javax.inject.Inject;

import teamdata.PlayerSquad;
import teamdata.TeamDetails;

/**
 * Implements FilterResultView so the attached presenter can call onReady; the only team data held
 * here is teamInfo and the view-model reference.
 */
public class TeamInfoFragment extends BaseFragment implements FilterResultView {
    /**
     * Set by the constructor's component injection or directly through TeamInfoFragmentInjector;
     * used only to load uniform images.
     */
    @Inject
    ImageLoader imageLoader;
    @BindView(R.id.layout_main)
    ViewGroup layoutMain;
    @BindView(R.id.image_uniform_1)
    ImageView imageUniform1;
    @BindView(R.id.image_uniform_2)
    ImageView imageUniform2;
    @BindView(R.id.image_uniform_3)
    ImageView imageUniform3;
    @BindView(R.id.image_uniform_4)
    ImageView imageUniform4;
    @BindView(R.id.text_pair_league)
    CommonTextPair textPairLeague;
    @BindView(R.id.text_pair_manager)
    CommonTextPair textPairManager;
    @BindView(R.id.text_pair_avg_age)
    CommonTextPair textPairAvgAge;
    @BindView(R.id.text_pair_titles)
    CommonTextPair textPairTitles;
    @BindView(R.id.text_pair_prev_league_position)
    CommonTextPair textPairPrevLeaguePosition;
    @BindView(R.id.text_pair_domestic_prestige)
    CommonTextPair textPairDomesticPrestige;
    @BindView(R.id.text_pair_intl_prestige)
    CommonTextPair textPairIntlPrestige;
    @BindView(R.id.text_pair_youth_development)
    CommonTextPair textPairYouthDevelopment;
    @BindView(R.id.text_pair_profitability)
    CommonTextPair textPairProfitability;
    @BindView(R.id.text_pair_popularity)
    CommonTextPair textPairPopularity;
    @BindView(R.id.text_pair_stadium)
    CommonTextPair textPairStadium;
    @BindView(R.id.text_pair_defensive_style)
    CommonTextPair textPairDefensiveStyle;
    @BindView(R.id.text_pair_defensive_depth)
    CommonTextPair textPairDefensiveDepth;
    @BindView(R.id.text_pair_defensive_width)
    CommonTextPair textPairDefensiveWidth;
    @BindView(R.id.text_pair_offensives_style)
    CommonTextPair textPairOffensiveStyle;
    @BindView(R.id.text_pair_offensive_width)
    CommonTextPair textPairOffensiveWidth;
    @BindView(R.id.text_pair_players_in_box_corner)
    CommonTextPair textPairPlayerInBoxCorner;
    @BindView(R.id.text_pair_players_in_box_fk)
    CommonTextPair textPairPlayerInBoxFk;
    @BindView(R.id.text_pair_players_in_box_cross)
    CommonTextPair textPairPlayerInBoxCross;
    @BindView(R.id.text_pair_rival_team)
    CommonTextPair textPairRivalTeam;
    /**
     * Two alternative middle ad slots; showAds makes exactly one of them visible, chosen by
     * adConfig.isApptrSource().
     */
    @BindView(R.id.layout_middle_ad_addaptr)
    ViewGroup layoutMiddelAdAddaptr;
    @BindView(R.id.layout_middle_ad_admob)
    AdView layoutMiddelAdAdmob;
    /**
     * The outer ad row, hidden in onCreateView for premium accounts and shown by showAds
     * otherwise.
     */
    @BindView(R.id.layout_ads)
    ViewGroup layoutAds;
    /**
     * Forced to the full screen width by adjustAdWidths so the slot margins can centre the banner
     * inside it.
     */
    @BindView(R.id.layout_middle_size_ad_main)
    ViewGroup layoutAdsMain;

    @BindView(R.id.image_scroller)
    CommonImagesScroller imagesScroller;

    /**
     * Selected team, re-read from viewModel in onCreate and in each populateViews call; stays null
     * until a selection exists.
     */
    private PlayerSquad teamInfo;
    /**
     * Obtained through ViewModelProviders.of(activity), so it is the same instance that other
     * fragments of this activity get for SearchViewModel.
     */
    private SearchViewModel viewModel;

    @OnClick(R.id.layout_location)
    void onLocation() {

    }

    /**
     * Read only by showAds, to pick which ad slot to show and which GlobalActivity attach method
     * to call.
     */
    @Inject
    AppRepository adConfig;

    /**
     * Created with the fragment rather than the view, attached in onCreateView and detached in
     * onDestroyView, so one presenter serves each recreated view.
     */
    private FilterResultPresenter presenter = new FilterResultPresenter();

    public TeamInfoFragment() {
        // Injection runs in the constructor, before any lifecycle callback, so imageLoader and
        // adConfig are already set when onCreateView and showAds use them.
        App.getAppComponent().inject(this);
    }


    /**
     * Centres the visible ad slot by giving it equal start and end margins inside a row as wide as
     * the screen. For example, a 1080 px screen and a 1000 px banner give startMargin (1080 -
     * 1000) / 2 = 40 on each side. Without a GlobalActivity instance there is no window manager to
     * read the display from, so nothing changes.
     */
    private void adjustAdWidths() {
        if (GlobalActivity.getInstance() == null) {
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = GlobalActivity.getInstance().getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        // The dimen is first turned into dp by App and then into pixels, so both terms of the
        // margin subtraction are in pixels.
        int bannerPixelWidth = PlayerViewHelper.dpToPx(App.dimenToDp(R.dimen.ads_middle_banner_width_with_padding));

        int startMargin = (screenWidth - bannerPixelWidth) / 2;

        PlayerViewHelper.setWidthPx(layoutAdsMain, screenWidth);

        // Only visible slots get margins, which is why showAds sets visibility before calling this
        // method.
        if (layoutMiddelAdAddaptr.getVisibility() == View.VISIBLE) {
            PlayerViewHelper.setMarginsRelative(layoutMiddelAdAddaptr, startMargin, null, startMargin, null);
        }
        if (layoutMiddelAdAdmob.getVisibility() == View.VISIBLE) {
            PlayerViewHelper.setMarginsRelative(layoutMiddelAdAdmob, startMargin, null, startMargin, null);
        }
    }

    /**
     * Holds the last value passed to setUserVisible; onReady reads it to decide whether ads may be
     * shown.
     */
    private boolean userVisible = false;

    /**
     * Becomes true once showAds passes the premium check and is not reset anywhere in this class.
     */
    private boolean adsShown = false;

    /**
     * For non-premium accounts, shows the ad row and one slot, hands that slot to GlobalActivity
     * to fill, then recentres it. A premium account returns before adsShown is set, so each later
     * setUserVisible(true) repeats the premium check.
     */
    private void showAds() {
        if (AccountManager.getInstance().isPremium()) {
            return;
        }
        adsShown = true;
        layoutAds.setVisibility(View.VISIBLE);
        if (adConfig.isApptrSource()) {
            layoutMiddelAdAddaptr.setVisibility(View.VISIBLE);
            layoutMiddelAdAdmob.setVisibility(View.GONE);

            // With no GlobalActivity instance the slot is still made visible, but nothing is
            // attached to it.
            if (GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().attachAdContainer(layoutMiddelAdAddaptr);
            }
        } else {
            layoutMiddelAdAddaptr.setVisibility(View.GONE);
            layoutMiddelAdAdmob.setVisibility(View.VISIBLE);

            if (GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().attachAdView(layoutMiddelAdAdmob);
            }
        }
        adjustAdWidths();
    }

    /**
     * Invoked once, when the probe chain in loadImages steps past index 4.
     */
    private interface ImageListCallback {
        void onFinished();
    }

    // Checks image indices 0, 1, 3, 4 in turn and collects the URLs that respond
    private void loadImages(String teamNumber, ArrayList<String> list, final int i, ImageListCallback callback) {
        // Termination is checked first: the step after index 4 ends the chain and fires the
        // callback whatever the other arguments are. Null arguments end the chain with no callback
        // at all, so onFinished is never reached.
        if (i > 4) {
            callback.onFinished();
            return;
        }
        if (teamNumber == null || list == null || callback == null) {
            return;
        }
        // Each call probes a single URL and recurses from its listener, so the checks run one
        // after another and the list keeps index order.
        final String url = AppInit.getStadiumImageUrl(teamNumber, i);

        PlayerViewHelper.checkUrlAsync(url, new PlayerViewHelper.UrlCheckListener() {
            @Override
            public void onAvailable() {
                list.add(url);
                // Stepping up from 1 gives 2, which is bumped to 3. The visited sequence is
                // therefore 0, 1, 3, 4, and then 5 stops the chain. Both branches step the same
                // way, and only this one keeps the URL.
                int ii = i + 1;
                if (ii == 2) {
                    ii = 3;
                }
                loadImages(teamNumber, list, ii, callback);
            }

            @Override
            public void onUnavailable() {
                int ii = i + 1;
                if (ii == 2) {
                    ii = 3;
                }
                loadImages(teamNumber, list, ii, callback);
            }
        });
    }

    /**
     * Presenter callback. When the fragment is visible, showAds runs again even if adsShown is
     * already true, re-attaching the slot and recomputing its widths.
     */
    @Override
    public void onReady() {
        if (userVisible) {
            showAds();
        }
    }

    /**
     * Only a true value that arrives while adsShown is still false shows ads; false values just
     * record the state for onReady.
     */
    public void setUserVisible(boolean v) {
        userVisible = v;
        if (v && !adsShown) {
            showAds();
        }
    }

    /**
     * Writes every field from the selected team. Missing parts get empty text or hidden views, so
     * a refresh does not keep text from an earlier team. It must run after ButterKnife.bind,
     * because it writes to bound views. It returns with no change when there is no view model or
     * no selection.
     */
    public void populateViews() {
        if (viewModel == null || viewModel.getSelectedFilter() == null) {
            return;
        }
        teamInfo = viewModel.getSelectedFilter();

        // Slots are filled by index. With two uniforms, slots 1 and 2 load images and slots 3 and
        // 4 become INVISIBLE, which, unlike GONE, keeps their layout space.
        if (teamInfo.getUniforms() != null) {
            if (teamInfo.getUniforms().size() > 0) {
                imageUniform1.setVisibility(View.VISIBLE);
                imageLoader.loadImage(teamInfo.getUniforms().get(0).getImageUrl(), imageUniform1);
            } else {
                imageUniform1.setVisibility(View.INVISIBLE);
            }

            if (teamInfo.getUniforms().size() > 1) {
                imageUniform2.setVisibility(View.VISIBLE);
                imageLoader.loadImage(teamInfo.getUniforms().get(1).getImageUrl(), imageUniform2);
            } else {
                imageUniform2.setVisibility(View.INVISIBLE);
            }

            if (teamInfo.getUniforms().size() > 2) {
                imageUniform3.setVisibility(View.VISIBLE);
                imageLoader.loadImage(teamInfo.getUniforms().get(2).getImageUrl(), imageUniform3);
            } else {
                imageUniform3.setVisibility(View.INVISIBLE);
            }

            if (teamInfo.getUniforms().size() > 3) {
                imageUniform4.setVisibility(View.VISIBLE);
                imageLoader.loadImage(teamInfo.getUniforms().get(3).getImageUrl(), imageUniform4);
            } else {
                imageUniform4.setVisibility(View.INVISIBLE);
            }

        } else {
            imageUniform1.setVisibility(View.INVISIBLE);
            imageUniform2.setVisibility(View.INVISIBLE);
            imageUniform3.setVisibility(View.INVISIBLE);
            imageUniform4.setVisibility(View.INVISIBLE);
        }

        if (teamInfo.getDetails() != null) {
            TeamDetails td = teamInfo.getDetails();
            textPairLeague.setEndText(td.getLeagueName());
            textPairAvgAge.setEndText(PlayerViewHelper.formatIdOrDash(td.getAvgAge()));
            textPairTitles.setEndText(PlayerViewHelper.formatIdOrDash(td.getLeagueTitles()));
            textPairPrevLeaguePosition.setEndText(PlayerViewHelper.formatIdOrDash(td.getPreviousYearTablePosition()));
            textPairDomesticPrestige.setEndText(PlayerViewHelper.formatIdOrDash(td.getDomesticPrestige()));
            textPairIntlPrestige.setEndText(PlayerViewHelper.formatIdOrDash(td.getInternationalPrestige()));
            textPairYouthDevelopment.setEndText(PlayerViewHelper.formatIdOrDash(td.getYouthDevelopment()));
            textPairProfitability.setEndText(PlayerViewHelper.formatIdOrDash(td.getProfitability()));
            textPairPopularity.setEndText(PlayerViewHelper.formatIdOrDash(td.getPopularity()));
            // Underscores become spaces, so Old_Park shows as Old Park; a null stadium name gives
            // empty text.
            textPairStadium.setEndText(td.getStadiumName() != null ? td.getStadiumName().replace("_", " ") : "");

            // The style ids are mapped to text through named string resources, while depth and
            // width values are shown through formatIdOrDash.
            textPairDefensiveStyle.setEndText(getDefenseTypeName(td.getDefensiveStyle()));
            textPairDefensiveDepth.setEndText(PlayerViewHelper.formatIdOrDash(td.getDefensiveDepth()));
            textPairDefensiveWidth.setEndText(PlayerViewHelper.formatIdOrDash(td.getDefensiveWidth()));

            textPairOffensiveStyle.setEndText(getOffenseTypeName(td.getOffensiveStyle()));
            textPairOffensiveWidth.setEndText(PlayerViewHelper.formatIdOrDash(td.getOffensiveWidth()));

            textPairPlayerInBoxCorner.setEndText(PlayerViewHelper.formatIdOrDash(td.getPlayersInBoxCorner()));
            textPairPlayerInBoxFk.setEndText(PlayerViewHelper.formatIdOrDash(td.getPlayersInBoxFk()));
            textPairPlayerInBoxCross.setEndText(PlayerViewHelper.formatIdOrDash(td.getPlayersInBoxCross()));

            // The stadium id, formatted by formatIdOrDash, is passed to loadImages as the number
            // for the image URLs. The scroller is shown while the probes run and is hidden if no
            // URL answers.
            if (td.getStadiumId() != null) {
                imagesScroller.setVisibility(View.VISIBLE);
                final ArrayList<String> list = new ArrayList<>();
                loadImages(PlayerViewHelper.formatIdOrDash(td.getStadiumId()), list, 0, new ImageListCallback() {
                    private void applyImages(ArrayList<String> imagesList) {
                        // Height is set to 0.39 of the current width, rounded; for example, a 1000
                        // px wide scroller becomes 390 px tall.
                        int imagesWidth = (int) Math.round(imagesScroller.getWidth() * 0.39);
                        PlayerViewHelper.setHeightPx(imagesScroller, imagesWidth);
                        imagesScroller.setImageUrls(imagesList);
                        imagesScroller.startAutoScroll();
                    }

                    @Override
                    public void onFinished() {
                        if (list.size() > 0) {
                            final ArrayList<String> imagesList = list;
                            // post queues applyImages on the UI thread's message queue, so the
                            // sizing and the image list update run there whichever thread
                            // delivered onFinished.
                            imagesScroller.post(() -> {
                                applyImages(imagesList);
                            });
                        } else {
                            imagesScroller.setVisibility(View.GONE);
                        }
                    }

                });
            } else {
                imagesScroller.setVisibility(View.GONE);
            }
        } else {
            textPairLeague.setEndText("");
            textPairAvgAge.setEndText("");
            textPairTitles.setEndText("");
            textPairPrevLeaguePosition.setEndText("");
            textPairDomesticPrestige.setEndText("");
            textPairIntlPrestige.setEndText("");
            textPairYouthDevelopment.setEndText("");
            textPairProfitability.setEndText("");
            textPairPopularity.setEndText("");
            textPairStadium.setEndText("");
            textPairDefensiveStyle.setEndText("");
            textPairDefensiveDepth.setEndText("");
            textPairDefensiveWidth.setEndText("");
            textPairOffensiveStyle.setEndText("");
            textPairOffensiveWidth.setEndText("");
            textPairPlayerInBoxCorner.setEndText("");
            textPairPlayerInBoxFk.setEndText("");
            textPairPlayerInBoxCross.setEndText("");
        }

        // Shows the rival team's name, or empty text when there is no rival.
        if (teamInfo.getRivalTeam() != null) {
            textPairRivalTeam.setEndText(teamInfo.getRivalTeam().getName());
        } else {
            textPairRivalTeam.setEndText("");
        }

        // The name is built from whichever parts are non-null, with a space placed before the last
        // name.
        if (teamInfo.getManager() != null) {
            String managerName = "";
            if (teamInfo.getManager().getFirstName() != null) {
                managerName = managerName + teamInfo.getManager().getFirstName();
            }
            if (teamInfo.getManager().getLastName() != null) {
                managerName = managerName + " " + teamInfo.getManager().getLastName();
            }
            textPairManager.setEndText(managerName);
        } else {
            textPairManager.setEndText("");
        }
    }

    /**
     * Reads the string resource named offense_type_ plus the id, for example offense_type_2 for id
     * 2. A null id, or a lookup that returns null, gives empty text.
     */
    private String getOffenseTypeName(Integer typeId) {
        if (typeId == null) {
            return "";
        }
        String name = "";
        String typeName = App.getStringByName("offense_type_" + typeId);
        if (typeName != null) {
            name = typeName;
        }
        return name;
    }

    /**
     * Same lookup as getOffenseTypeName, using the defense_type_ prefix.
     */
    private String getDefenseTypeName(Integer typeId) {
        if (typeId == null) {
            return "";
        }
        String name = "";
        String typeName = App.getStringByName("defense_type_" + typeId);
        if (typeName != null) {
            name = typeName;
        }
        return name;
    }

    /**
     * Fetches the shared view model as early as possible; with no activity attached, both fields
     * stay null and onCreateView tries again.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            viewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
            teamInfo = viewModel.getSelectedFilter();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_team_details_info, container, false);
        // Binding must come before everything below, since the ad check and populateViews read
        // bound views.
        ButterKnife.bind(this, view);

        // Hides the ad row up front for premium accounts; showAds checks premium status again and
        // returns early.
        if (AccountManager.getInstance().isPremium()) {
            layoutAds.setVisibility(View.GONE);
        }

        // The presenter is attached before populateViews so that onReady callbacks reach this
        // view.
        presenter.attach(this);

        // This handles a view recreated after onDestroyView, as well as an onCreate that ran
        // without an activity.
        if (viewModel == null && getActivity() != null) {
            viewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
        }

        populateViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the view model makes later populateViews calls return early until onCreate or
        // onCreateView sets it again.
        viewModel = null;
        presenter.detachView();

        // Stops the auto-scroll that applyImages started, before the views are torn down.
        imagesScroller.stopAutoScroll();

        layoutMain.removeAllViews();
    }
}
