/*
 * Hosts the app's main screen: it owns the navigation drawer, the bottom menu, the top search bar
 * with its filter chips, the comments panel, the currency and sort toggles, banner and
 * interstitial ads, and the sign-in state. Clicks and lifecycle events are handled here, and the
 * work is handed on to ScreenNavigator (which swaps content screens), GlobalPresenter (search,
 * filters, replies and session checks) and AppRepository. The active filter list and sort order
 * are kept here and reach content screens as a NewFiltersEvent posted on the EventBus. Several
 * flags (topSearchHidden, commentsPanelOpen, closingSearch, reviewRequested) are shared by many
 * methods and gate what later calls do. Dependencies are injected in the constructor, so they
 * exist before onCreate runs.
 */
package com.syrovik.app.mvp.global;

import events.NewFiltersEvent;
import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import account.AccountManager;

import app.ads.AdBannerManager;
import app.ads.InterstitialManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import comments.Comment;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.FlowLayout;
import com.syrovik.app.common.ui.MenuItem;
import com.syrovik.app.mvp.agreement.AgreementActivity;
import com.syrovik.app.mvp.agreement.UserContentAgreementDialog;
import com.syrovik.app.mvp.search_and_filters.filter.AddedFilterView;
import com.syrovik.app.model.login.LoginData;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.intentsoftware.addapptr.AATKit;

import app.playerdata.PlayerConfig;

import dialogs.DialogManager;

import app.filter2.FilterItem;
import app.filter2.FilterSelection;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import listeners.FilterRemoveListener;

import eventbus.EventBus;

import app.navigation.ScreenNavigator;

import app.prefs.AppRepository;
import app.prefs.PrefsStore;

import search2.SearchPresenter;

import app.util.LanguageManager;
import app.util.PlayerViewHelper;

import app.ui.FilterView;

public class GlobalActivity extends AppCompatActivity implements FilterView, ScreenNavigator.NavigatorCallbacks {

    /**
     * Injected fields, filled in the constructor by App.getAppComponent().inject(this); every
     * lifecycle method below relies on them not being null.
     */
    PrefsStore preferences;
    DialogManager dialogs;
    AppRepository dataManager;
    EventBus listController;
    ImageLoader imageLoader;
    ScreenNavigator contentPresenter;

    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.drawer) DrawerLayout drawer;

    @BindView(R.id.edit_search) EditText editSearch;
    @BindView(R.id.flow_filters) FlowLayout flowFilters;
    @BindView(R.id.image_back) ImageView imageBack;
    @BindView(R.id.image_header_bg) ImageView imageHeaderBg;
    @BindView(R.id.image_header_icon) ImageView imageHeaderIcon;
    @BindView(R.id.menu_my_squads) MenuItem menuMySquads;
    @BindView(R.id.menu_calculator) MenuItem menuCalculator;
    @BindView(R.id.menu_calculator_potential) MenuItem menuCalculatorPotential;
    @BindView(R.id.menu_calculator_value) MenuItem menuCalculatorValue;
    @BindView(R.id.menu_calculator_wage) MenuItem menuCalculatorWage;
    @BindView(R.id.menu_privacy) MenuItem menuPrivacy;
    @BindView(R.id.text_asc) TextView textAsc;
    @BindView(R.id.text_desc) TextView textDesc;
    @BindView(R.id.text_usd) TextView textUsd;
    @BindView(R.id.text_pound) TextView textPound;
    @BindView(R.id.text_euro) TextView textEuro;
    @BindView(R.id.ad_view) AdView adView;
    @BindView(R.id.layout_asc_desc) ViewGroup layoutAscDesc;
    @BindView(R.id.layout_main_menu) ViewGroup layoutMainMenu;
    @BindView(R.id.layout_comments_panel) ViewGroup layoutCommentsPanel;
    @BindView(R.id.layout_filters_panel) ViewGroup layoutFiltersPanel;
    @BindView(R.id.layout_top_search) ViewGroup layoutTopSearch;
    @BindView(R.id.view_comments_panel_top_space) View viewCommentsPanelTopSpace;
    @BindView(R.id.view_toolbar_space) View viewToolbarSpace;
    @BindView(R.id.layout_arrow_toolbar) ViewGroup layoutArrowToolbar;
    @BindView(R.id.image_back_arrow) AppCompatImageView imageBackArrow;
    @BindView(R.id.image_desc) AppCompatImageView imageDesc;
    @BindView(R.id.image_asc) AppCompatImageView imageAsc;
    @BindView(R.id.image_bottom_menu_home) AppCompatImageView imageBottomMenuHome;
    @BindView(R.id.image_bottom_menu_favorites) AppCompatImageView imageBottomMenuFavorites;
    @BindView(R.id.image_bottom_menu_settings) AppCompatImageView imageBottomMenuSettings;
    @BindView(R.id.text_bottom_menu_home) TextView textBottomMenuHome;
    @BindView(R.id.text_bottom_menu_favorites) TextView textBottomMenuFavorites;
    @BindView(R.id.text_bottom_menu_settings) TextView textBottomMenuSettings;
    @BindView(R.id.card_home_search) CardView cardHomeSearch;
    @BindView(R.id.image_filter) ImageView imageFilter;
    @BindView(R.id.image_clear) ImageView imageClear;
    @BindView(R.id.image_burger) ImageView imageBurger;
    @BindView(R.id.layout_ad) RelativeLayout layoutAd;
    @BindView(R.id.layout_maintenance) ViewGroup layoutMaintenance;
    @BindView(R.id.text_logout) TextView textLogout;
    @BindView(R.id.text_login) TextView textLogin;
    @BindView(R.id.text_user) TextView textUser;
    @BindView(R.id.text_title) TextView textTitle;

    /**
     * Created lazily in initAds and set back to null in destroyAds, so every other use checks it
     * for null first.
     */
    private AdBannerManager adManager;

    private SearchPresenter searchListener;

    /**
     * Attached to this view in onCreate and detached in onDestroy; search, filter, reply and
     * session state live in the presenter.
     */
    private GlobalPresenter presenter = new GlobalPresenter();

    /**
     * Active filters shown as chips in flowFilters; setFilters replaces the list, while
     * toggleFilter, clearFilters and the panel's clear button change it in place.
     */
    private List<FilterItem> filters = new ArrayList<FilterItem>();

    /**
     * Id of the highlighted drawer entry; starts at 0, so the first real id passed to
     * onMenuIdChanged always counts as a change.
     */
    private int selectedMenu;

    private boolean darkTheme;

    /**
     * Defaults to descending, and the filter panel's clear button resets it to descending.
     */
    private boolean sortDescending = true;

    /**
     * True between onResume and onPause.
     */
    private boolean resumed = false;

    /**
     * True from the moment a review is requested until its flow ends; while it is set, onResume
     * does not start presenter.verifySession.
     */
    private boolean reviewRequested = false;

    /**
     * Guards showTopSearch and animateTopSearchHide, so repeated calls in the same direction do
     * nothing.
     */
    private boolean topSearchHidden = false;

    /**
     * While true, both top search methods return at once, so the toolbar keeps its state as long
     * as the comments panel is open.
     */
    private boolean commentsPanelOpen = false;

    /**
     * Set for 2000 ms after each snackbar is shown, by a delayed Handler task.
     */
    private boolean snackbarVisible = false;

    // Set while the search is being closed, so that the focus change of the search field does not reopen it
    private boolean closingSearch = false;

    /**
     * Callback pair passed through loadData to presenter.logout.
     */
    public interface ResultListener {

        void onError();

        void onSuccess();
    }

    /**
     * Injection runs here, before onCreate, and the navigator is attached to the fragment manager
     * with R.id.container_main as its container and this activity as its NavigatorCallbacks.
     */
    public GlobalActivity() {

        App.getAppComponent().inject(this);

        contentPresenter.attach(getSupportFragmentManager(), R.id.container_main, this);
    }

    /**
     * Creates the banner manager only once, but activates the banner and asks for an interstitial
     * on each call.
     */
    private void initAds() {

        if (adManager == null) {
            adManager = new AdBannerManager();
        }

        adManager.activateBanner(adView, layoutAd);

        InterstitialManager.getInstance(App.getInstance()).loadInterstitial();
    }

    /**
     * The bar is transparent while no filter is active; with one or more filters it takes the
     * theme's primary background so the chips below have a backdrop.
     */
    private void updateTopSearchBackground() {

        if (filters.size() == 0) {
            layoutTopSearch.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {

            if (darkTheme) {
                layoutTopSearch.setBackgroundColor(getResources().getColor(R.color.bg_primary_dk));
            } else {
                layoutTopSearch.setBackgroundColor(getResources().getColor(R.color.bg_primary_lt));
            }
        }
    }

    /**
     * Wires the search field: gaining focus opens search, typing runs the search, and the Done key
     * hides the keyboard.
     */
    private void setupSearchListeners() {

        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus && !closingSearch) {
                    // 783 is the id of the search screen
                    openSearch(783);
                }
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A null sequence counts as empty text, so the clear icon is hidden and no search
                // runs.
                String value = s == null ? "" : s.toString();

                imageClear.setVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);

                // A search runs only from three characters on: "me" (length 2) does nothing, "mes"
                // (length 3) calls searchListener.search("mes"); nothing runs if no
                // SearchPresenter has been set.
                if (value.length() > 2 && searchListener != null) {
                    searchListener.search(value);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                }

                // Returning false leaves the IME action to the default handling after the keyboard
                // is hidden.
                return false;
            }
        });
    }

    // Until a review was requested, this depends on the counted app starts; afterwards a review is due again after 30 days
    private boolean isReviewDue() {

        // Each call made before a rating is stored adds one to the app start counter, so this must
        // run once per launch or starts are counted twice.
        if (!PrefsStore.isRateWasSet()) {

            PrefsStore.incrementAppStartsAmount();

            return PrefsStore.hasEnoughAppStarts();
        }

        long lastTime = PrefsStore.getLastRateDate();
        long currentTime = new Date().getTime();

        // Once a rating is stored, the review is due only when more than daysToMillis(30) has
        // passed since the saved rating time; exactly 30 days is not enough.
        return (currentTime - lastTime) > PlayerViewHelper.daysToMillis(30);
    }

    /**
     * The order matters: the theme is applied before setContentView so that the layout inflates
     * with it, and ButterKnife.bind must come before any bound view is touched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        App.setCurrentActivity(this);

        dialogs.setActivity(this);

        presenter.attachView(this);

        loadThemePreference();

        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        App.getInstance().showConsent(this);

        updateMaintenanceBanner();

        // The header background loads in a posted task, after the view has been laid out, while
        // the icon loads at once; each image's source is read from its view tag.
        imageHeaderBg.post(() -> loadHeaderBackground());
        imageLoader.loadIcon((String) imageHeaderIcon.getTag(), imageHeaderIcon);

        setupSearchListeners();

        contentPresenter.openHome();

        // The AccountManager gets a Handler made on this thread before it starts.
        AccountManager.getInstance().setHandler(new Handler());

        AccountManager.getInstance().start();

        // Ads are set up, and then an intent naming a player may jump straight to that player's
        // details.
        loadAds();
        handleIntentPlayer();

        // isReviewDue has side effects on the stored counters, so it is only called here.
        if (isReviewDue()) {
            requestReview();
        }
    }

    /**
     * Undoes what onCreate registered: ads are torn down, and the dialog manager, the current
     * activity and the presenter view are all cleared.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        destroyAds();

        dialogs.setActivity(null);
        App.setCurrentActivity(null);
        presenter.detachView();
    }

    /**
     * Runs in a task posted by closeSearch: focus is cleared while closingSearch is still true, so
     * the focus listener does not call openSearch, and only then is the flag reset.
     */
    private void resetSearchField() {

        editSearch.clearFocus();
        editSearch.setText("");

        closingSearch = false;
    }

    /**
     * Runs after the slide-out delay set in closeComments; until then the panel counts as open and
     * the top search stays frozen.
     */
    private void hideCommentsPanel() {

        viewCommentsPanelTopSpace.setClickable(false);

        commentsPanelOpen = false;
    }

    /**
     * Back is handled by the first case that applies: close an open drawer, close an open search,
     * let the navigator go back, ask to close the app when already at the root screen, and
     * otherwise use the default behaviour. When handleBack returns true nothing else happens.
     */
    @Override
    public void onBackPressed() {

        if (drawer != null && drawer.isOpen()) {

            drawer.close();
        }
        else if (presenter != null && presenter.isSearchAndFiltersShown()) {

            closeSearch();
        }
        else if (contentPresenter != null && contentPresenter.handleBack()) {

        }
        else if (contentPresenter != null && contentPresenter.isAtRoot()) {

            // Only the confirm button finishes the activity; the negative, neutral and cancel
            // callbacks leave the app open.
            dialogs.showMessageDialogWithCallback(App.getStringById(R.string.close_app), App.getStringById(R.string.word_yes),
                                                  App.getStringById(R.string.word_no), null, new DialogManager.MessageCallback() {
                                @Override
                                public void onNeutral() {

                                }

                                @Override
                                public void onNegative() {

                                }

                                @Override
                                public void onConfirm() {

                                    finish();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
        }
        else {

            super.onBackPressed();
        }
    }

    /**
     * Each resume points the dialog manager at this activity again, reloads the repository data,
     * re-applies the stored currency and rebinds ads before the stored session is shown.
     */
    @Override
    protected void onResume() {

        super.onResume();

        dialogs.setActivity(this);

        // AATKit is told about the resume only when a current activity is set and the SDK is
        // already initialised; onPause mirrors this.
        if (getInstance() != null && AATKit.isInitialized()) {
            AATKit.onActivityResume(getInstance());
        }

        dataManager.refreshAll();

        dataManager.loadFromStorage();

        updateCurrency();

        resumed = true;

        // Banner work runs only while a manager exists, so it is skipped for premium users once
        // destroyAds has run.
        if (adManager != null) {
            adManager.bindBanner(adView, layoutAd);
            adManager.onResume();
            // Coming back to the app is when an app-open ad may show.
            adManager.showAppOpenAdIfDue();
        }

        InterstitialManager.getInstance(App.getInstance()).startAutoReload();

        showSession(preferences.getUser());

        // The session check waits while a review flow is running; onReviewComplete and the failure
        // branch of onReviewInfoReceived start it instead.
        if (!reviewRequested) {

            presenter.verifySession();
        }
    }

    /**
     * Clears resumed and pauses interstitial reloading and the banner, in the reverse of the order
     * used by onResume.
     */
    @Override
    protected void onPause() {

        super.onPause();

        resumed = false;

        InterstitialManager.getInstance(App.getInstance()).pauseAutoReload();

        if (getInstance() != null && AATKit.isInitialized()) {
            AATKit.onActivityPause(getInstance());
        }

        if (adManager != null) {
            adManager.onPause();
        }
    }

    /**
     * setTheme only affects views inflated afterwards, so a change made later needs recreate, as
     * in onThemePreferenceChanged.
     */
    private void applyTheme(boolean darkTheme) {

        if (darkTheme) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
    }

    @OnClick(R.id.layout_bottom_menu_home) void onBottomHome() {

        onMenuHome();
    }

    @OnClick(R.id.layout_bottom_menu_favorites) void onBottomFavorites() {

        onMenuFavorites();
    }

    @OnClick(R.id.layout_bottom_menu_settings) void onBottomSettings() {

        onMenuSettings();
    }

    /**
     * Gives the selected bottom tab the accent colour and the other two the primary text colour;
     * an id that is not one of the three layout ids changes nothing. The colours come from the
     * current activity's theme flag, not from this instance.
     */
    private void updateBottomMenuColors(int layoutId) {

        if (getInstance() == null) {
            return;
        }

        int accentColor;
        int primaryColor;

        if (getInstance().isDarkTheme()) {

            accentColor = App.getColorOrTransparent(R.color.filter_selection_lt);
            primaryColor = App.getColorOrTransparent(R.color.text_primary_lt);
        }
        else {

            accentColor = App.getColorOrTransparent(R.color.filter_selection_dk);
            primaryColor = App.getColorOrTransparent(R.color.text_primary_dk);
        }

        switch (layoutId) {

            case R.id.layout_bottom_menu_home:

                PlayerViewHelper.setTint(imageBottomMenuHome, accentColor);
                textBottomMenuHome.setTextColor(accentColor);

                PlayerViewHelper.setTint(imageBottomMenuFavorites, primaryColor);
                textBottomMenuFavorites.setTextColor(primaryColor);

                PlayerViewHelper.setTint(imageBottomMenuSettings, primaryColor);
                textBottomMenuSettings.setTextColor(primaryColor);

                break;
            case R.id.layout_bottom_menu_favorites:

                PlayerViewHelper.setTint(imageBottomMenuHome, primaryColor);
                textBottomMenuHome.setTextColor(primaryColor);

                PlayerViewHelper.setTint(imageBottomMenuFavorites, accentColor);
                textBottomMenuFavorites.setTextColor(accentColor);

                PlayerViewHelper.setTint(imageBottomMenuSettings, primaryColor);
                textBottomMenuSettings.setTextColor(primaryColor);

                break;
            case R.id.layout_bottom_menu_settings:

                PlayerViewHelper.setTint(imageBottomMenuHome, primaryColor);
                textBottomMenuHome.setTextColor(primaryColor);

                PlayerViewHelper.setTint(imageBottomMenuFavorites, primaryColor);
                textBottomMenuFavorites.setTextColor(primaryColor);

                PlayerViewHelper.setTint(imageBottomMenuSettings, accentColor);
                textBottomMenuSettings.setTextColor(accentColor);

                break;
        }
    }

    /**
     * Reads the dark theme switch from the default shared preferences (false when missing) and
     * applies it at once.
     */
    private void loadThemePreference() {

        darkTheme = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getString(R.string.preference_dark_theme_key), false);

        applyTheme(darkTheme);
    }

    private void loadHeaderBackground() {

        imageLoader.loadBackground((String) imageHeaderBg.getTag(), imageHeaderBg);
    }

    /**
     * Sets reviewRequested before the asynchronous request so that an onResume in the meantime
     * skips the session check.
     */
    private void requestReview() {

        reviewRequested = true;

        ReviewManager reviewManager = ReviewManagerFactory.create(this);

        // Requesting the review info and launching the flow are two asynchronous steps joined
        // through onReviewInfoReceived.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> GlobalActivity.this.onReviewInfoReceived(reviewManager, task));
    }

    /**
     * Runs when the launched flow completes, whatever the task's result: it stores the rating flag
     * and the current time, which turns isReviewDue into the 30 day check, and then runs the
     * deferred session check.
     */
    private void onReviewComplete(Task task) {

        PrefsStore.saveRateWasSet(true);
        PrefsStore.saveLastRateDate(new Date().getTime());

        reviewRequested = false;

        presenter.verifySession();
    }

    /**
     * Only a successful request launches the flow; on failure nothing is stored, so the app start
     * counter keeps deciding at the next launch.
     */
    private void onReviewInfoReceived(ReviewManager reviewManager, Task task) {

        if (task.isSuccessful()) {

            ReviewInfo reviewInfo = (ReviewInfo)task.getResult();

            reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(task2 -> GlobalActivity.this.onReviewComplete(task2));
        }
        else {
            reviewRequested = false;

            presenter.verifySession();
        }
    }

    /**
     * Posts a NewFiltersEvent on the EventBus so that listening screens reload with the current
     * filters and currency.
     */
    private void refreshList() {

        listController.post(new NewFiltersEvent());
    }

    private void handleIntentPlayer() {

        Intent intent = getIntent();

        // Both the player id extra and the year extra must be present; if either one is missing
        // the intent is ignored.
        if (intent.hasExtra(PlayerConfig.playerIdKey) && intent.hasExtra(PlayerConfig.playerYearKey)) {

            final String playerId = intent.getStringExtra(PlayerConfig.playerIdKey);
            final String year = intent.getStringExtra(PlayerConfig.playerYearKey);

            // The player is loaded through the presenter first, so details open only for a player
            // that was found; a failure shows an error snackbar (type 328) on the drawer.
            presenter.loadPlayer(playerId, year, new GlobalPresenter.ResultCallback() {
                @Override
                public void onFailure() {

                    showSnackbarOnDrawer(App.getStringById(R.string.player_not_found), 328);
                }

                @Override
                public void onSuccess() {
                    contentPresenter.openPlayerDetailsDirect(playerId, year);
                }
            });
        }
    }

    /**
     * The currency codes used here are "1" for dollars, "2" for euros and "3" for pounds, matching
     * the cases in updateCurrencyButtons.
     */
    @OnClick(R.id.text_usd) void onTextUsd() {

        if (preferences != null) {
            preferences.saveCurrency("1");
        }

        updateCurrency();
    }

    @OnClick(R.id.text_pound) void onTextPound() {

        if (preferences != null) {
            preferences.saveCurrency("3");
        }

        updateCurrency();
    }

    @OnClick(R.id.text_euro) void onTextEuro() {

        if (preferences != null) {
            preferences.saveCurrency("2");
        }

        updateCurrency();
    }

    /**
     * Changing the sort direction rebuilds the chips and sort colours and posts a NewFiltersEvent.
     */
    @OnClick(R.id.image_desc) void onFilterDesc() {

        sortDescending = true;
        refreshFilters();
    }

    @OnClick(R.id.image_asc) void onFilterAsc() {

        sortDescending = false;
        refreshFilters();
    }

    /**
     * Clearing the text also fires onTextChanged with empty text, which hides the clear icon and
     * runs no search; the old results are then cleared separately.
     */
    @OnClick(R.id.image_clear) public void onImageClear() {

        editSearch.setText("");

        if (searchListener != null) {
            searchListener.clearResults();
        }
    }

    /**
     * Does nothing when no view has focus, and any exception thrown by the input manager is
     * ignored.
     */
    public void hideKeyboard() {

        try {
            InputMethodManager inputManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        catch (Exception ex) {

        }
    }

    /**
     * The bar and the spacer below it are driven together so that the content moves in step with
     * the bar.
     */
    public void showTopSearch(boolean animate) {

        if (commentsPanelOpen) {
            return;
        }

        if (!topSearchHidden) {
            return;
        }

        topSearchHidden = false;

        // Without animation, translation and height are set back to their full values, which also
        // undoes the zero height and negative offset that an animated hide leaves behind.
        if (!animate) {

            int height = PlayerViewHelper.dpToPx(App.dimenToDp(R.dimen.toolbar_height));

            layoutTopSearch.setTranslationY(0.0f);
            PlayerViewHelper.setHeightPx(layoutTopSearch, height);
            viewToolbarSpace.setTranslationY(0.0f);
            PlayerViewHelper.setHeightPx(viewToolbarSpace, height);

            layoutTopSearch.setVisibility(View.VISIBLE);
            viewToolbarSpace.setVisibility(View.VISIBLE);
        }
        else {

            int height = PlayerViewHelper.dpToPx(App.dimenToDp(R.dimen.toolbar_height));

            // The value grows from 0 to the full height over 200 ms; each frame sets the height to
            // the value and the offset to value minus height. If the height is 168 px, then at a
            // value of 84 the views are 84 px tall and shifted up by 84 px, and at the end they
            // are 168 px tall with no shift.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, height);

            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    layoutTopSearch.setTranslationY(((float)animation.getAnimatedValue()) - height);
                    PlayerViewHelper.setHeightPx(layoutTopSearch, Math.round((float)animation.getAnimatedValue()));

                    viewToolbarSpace.setTranslationY(((float)animation.getAnimatedValue()) - height);
                    PlayerViewHelper.setHeightPx(viewToolbarSpace, Math.round((float)animation.getAnimatedValue()));
                }
            });
            animator.start();
        }
    }

    /**
     * Mirrors showTopSearch: the flag is set first, so a second call while the animation runs is
     * ignored.
     */
    public void animateTopSearchHide(boolean animate) {

        if (commentsPanelOpen) {
            return;
        }

        if (topSearchHidden) {
            return;
        }

        topSearchHidden = true;

        // Without animation the views are only set to GONE; their height and offset are left as
        // they were.
        if (!animate) {

            layoutTopSearch.setVisibility(View.GONE);
            viewToolbarSpace.setVisibility(View.GONE);
        }
        else {

            int height = PlayerViewHelper.dpToPx(App.dimenToDp(R.dimen.toolbar_height));

            // Runs the same frame update as showTopSearch from full height down to 0, leaving both
            // views at zero height and shifted up by the full height; their visibility is not
            // changed.
            ValueAnimator animator = ValueAnimator.ofFloat(height, 0.0f);

            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    layoutTopSearch.setTranslationY(((float)animation.getAnimatedValue()) - height);
                    PlayerViewHelper.setHeightPx(layoutTopSearch, Math.round((float)animation.getAnimatedValue()));

                    viewToolbarSpace.setTranslationY(((float)animation.getAnimatedValue()) - height);
                    PlayerViewHelper.setHeightPx(viewToolbarSpace, Math.round((float)animation.getAnimatedValue()));
                }
            });
            animator.start();
        }
    }

    @OnClick(R.id.menu_home) void onMenuHome() {

        selectMenu(R.id.menu_home);
    }

    @OnClick(R.id.menu_favorites) void onMenuFavorites() {

        selectMenu(R.id.menu_favorites);
    }

    @OnClick(R.id.menu_players) void onMenuPlayers() {

        selectMenu(R.id.menu_players);
    }

    @OnClick(R.id.menu_wonderkids) void onMenuWonderkids() {

        selectMenu(R.id.menu_wonderkids);
    }

    @OnClick(R.id.menu_gems) void onMenuGems() {

        selectMenu(R.id.menu_gems);
    }

    @OnClick(R.id.menu_bargains) void onMenuBargains() {

        selectMenu(R.id.menu_bargains);
    }

    /**
     * Opens the screen directly instead of going through selectMenu, so the drawer highlight and
     * the bottom tabs are not updated and the drawer closes at once.
     */
    @OnClick(R.id.menu_free_agents) void onMenuFreeAgents() {

        if (contentPresenter != null) {
            contentPresenter.openFreeAgents();
        }

        drawer.close();
    }

    @OnClick(R.id.menu_loans) void onMenuLoans() {

        selectMenu(R.id.menu_loans);
    }

    @OnClick(R.id.menu_latest_updates) void onMenuLatestUpdates() {

        selectMenu(R.id.menu_latest_updates);
    }

    @OnClick(R.id.menu_added) void onMenuAdded() {

        selectMenu(R.id.menu_added);
    }

    @OnClick(R.id.menu_removed) void onMenuRemoved() {

        selectMenu(R.id.menu_removed);
    }

    @OnClick(R.id.menu_settings) void onMenuSettings() {

        selectMenu(R.id.menu_settings);
    }

    @OnClick(R.id.menu_teams) void onMenuTeams() {

        selectMenu(R.id.menu_teams);
    }

    @OnClick(R.id.menu_builder) void onMenuBuilder() {

        selectMenu(R.id.menu_builder);
    }

    /**
     * My squads needs a stored login; without one a message dialog is shown and nothing is
     * selected.
     */
    @OnClick(R.id.menu_my_squads) void onMenuMySquads() {

        if (preferences.isLoggedIn()) {
            selectMenu(R.id.menu_my_squads);
        }
        else {

            dialogs.showOkDialog(App.getStringById(R.string.my_squads_login_error));
        }
    }

    @OnClick(R.id.menu_community_squads) void onCommunitySquad() {

        selectMenu(R.id.menu_community_squads);
    }

    @OnClick(R.id.menu_calculator_potential) void onMenuCalculatorPotential() {

        selectMenu(R.id.menu_calculator_potential);
    }

    @OnClick(R.id.menu_calculator_value) void onMenuCalculatorValue() {

        selectMenu(R.id.menu_calculator_value);
    }

    @OnClick(R.id.menu_calculator_wage) void onMenuCalculatorWage() {

        selectMenu(R.id.menu_calculator_wage);
    }

    /**
     * Flips the collapsed flag first and then reads it back: when it is now true, the three
     * calculator entries are shown with wrap-content height, and when it is false they are hidden.
     */
    @OnClick(R.id.menu_calculator) void onMenuCalculator() {

        menuCalculator.setCollapsed(!menuCalculator.isCollapsed());

        if (menuCalculator.isCollapsed()) {

            PlayerViewHelper.setHeightWrap(menuCalculatorPotential);
            PlayerViewHelper.setHeightWrap(menuCalculatorValue);
            PlayerViewHelper.setHeightWrap(menuCalculatorWage);

            menuCalculatorPotential.setVisibility(View.VISIBLE);
            menuCalculatorValue.setVisibility(View.VISIBLE);
            menuCalculatorWage.setVisibility(View.VISIBLE);
        } else {

            menuCalculatorWage.setVisibility(View.GONE);
            menuCalculatorValue.setVisibility(View.GONE);
            menuCalculatorPotential.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.menu_leagues) void onMenuLeagues() {

        selectMenu(R.id.menu_leagues);
    }

    @OnClick(R.id.menu_compare) void onMenuCompare() {

        selectMenu(R.id.menu_compare);
    }

    @OnClick(R.id.menu_premium) void onMenuPremium() {

        selectMenu(R.id.menu_premium);
    }

    @OnClick(R.id.menu_consent) void onMenuConsent() {

        if (App.getInstance().getConsentManager() != null) {

            App.getInstance().getConsentManager().editConsent();
        }
    }

    /**
     * Confirming revokes the stored user content agreement, marks it as just revoked and then
     * shows the agreement dialog again.
     */
    @OnClick(R.id.menu_privacy) void onMenuPrivacy() {

        if (dialogs == null) {
            return;
        }

        dialogs.showMessageDialogWithCallback(App.getStringById(R.string.privacy_text), App.getStringById(R.string.word_yes),
                                              App.getStringById(R.string.word_no), null, new DialogManager.MessageCallback() {
                                    @Override
                                    public void onNeutral() {

                                    }

                                    @Override
                                    public void onNegative() {

                                    }

                                    @Override
                                    public void onConfirm() {

                                        PrefsStore.saveUsersContentAgreement(false);
                                        PrefsStore.saveUsersContentAgreementJustRevoked(true);

                                        showAgreementIfReady();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
    }

    /**
     * The highlight and the closing of the search happen at once; navigation waits for a task
     * posted to the entry's view, and an id with no view in the drawer layout never navigates.
     */
    private void selectMenu(final int menuId) {

        onMenuIdChanged(menuId);

        final View view = layoutMainMenu.findViewById(menuId);

        if (view == null) {
            return;
        }

        view.post(() -> GlobalActivity.this.selectMenuAndClose(menuId));
    }

    /**
     * Navigates first and then closes the drawer.
     */
    private void selectMenuAndClose(int menuId) {

        navigateToMenu(menuId);
        drawer.close();
    }

    private void showAgreementIfReady() {

        if (getInstance() == null) {
            return;
        }

        showUserAgreement();
    }

    /**
     * Maps each drawer entry id to its navigator call; an id with no branch here does nothing.
     */
    private void navigateToMenu(int menuId) {

        if (menuId == R.id.menu_home) {
            contentPresenter.openHome();
        }
        else if (menuId == R.id.menu_favorites) {
            contentPresenter.openFavorites();
        }
        else if (menuId == R.id.menu_players) {
            contentPresenter.openPlayers();
        }
        else if (menuId == R.id.menu_wonderkids) {
            contentPresenter.openWonderkids();
        }
        else if (menuId == R.id.menu_gems) {
            contentPresenter.openHiddenGems();
        }
        else if (menuId == R.id.menu_bargains) {
            contentPresenter.openBargains();
        }
        else if (menuId == R.id.menu_free_agents) {
            contentPresenter.openFreeAgents();
        }
        else if (menuId == R.id.menu_loans) {
            contentPresenter.openLoans();
        }
        else if (menuId == R.id.menu_latest_updates) {
            contentPresenter.openUpdates();
        }
        else if (menuId == R.id.menu_added) {
            contentPresenter.openAdded();
        }
        else if (menuId == R.id.menu_removed) {
            contentPresenter.openRemoved();
        }
        else if (menuId == R.id.menu_settings) {
            contentPresenter.openSettings();
        }
        else if (menuId == R.id.menu_teams) {
            contentPresenter.openTeams();
        }
        else if (menuId == R.id.menu_calculator_potential) {
            contentPresenter.openPotentialCalculator();
        }
        else if (menuId == R.id.menu_calculator_value) {
            contentPresenter.openValueCalculator();
        }
        else if (menuId == R.id.menu_calculator_wage) {
            contentPresenter.openWageCalculator();
        }
        else if (menuId == R.id.menu_leagues) {
            contentPresenter.openLeagues();
        }
        else if (menuId == R.id.menu_compare) {
            contentPresenter.openCompare();
        }
        else if (menuId == R.id.menu_builder) {
            contentPresenter.openBuilder();
        }
        else if (menuId == R.id.menu_premium) {
            contentPresenter.openPremium();
        }
        else if (menuId == R.id.menu_my_squads) {
            contentPresenter.openMySquads();
        }
        else if (menuId == R.id.menu_community_squads) {
            contentPresenter.openCommunitySquads();
        }
    }

    /**
     * Rebuilds every chip from the filters list, then refreshes sort colours and panel visibility
     * and posts a NewFiltersEvent. Each chip carries its FilterItem as its tag and reports removal
     * through filterRemoveListener.
     */
    private void refreshFilters() {

        flowFilters.removeAllViews();

        for (FilterItem item : filters) {

            AddedFilterView view = new AddedFilterView(this);
            view.setTag(item);
            view.bind(item.getLabel(), filterRemoveListener);
            flowFilters.addView(view);
        }

        updateSortColors();
        onNavigationChanged();

        listController.post(new NewFiltersEvent());
    }

    /**
     * A titled screen shows the arrow toolbar in place of the search bar; the back arrow is turned
     * by 180 degrees for right-to-left languages.
     */
    @Override
    public void onTitleChanged(String title) {

        textTitle.setText(title);

        layoutArrowToolbar.setVisibility(View.VISIBLE);
        layoutTopSearch.setVisibility(View.GONE);

        layoutTopSearch.setVisibility(View.GONE);

        if (LanguageManager.isRightToLeft()) {
            imageBackArrow.setRotation(180.0f);
        }
        else {
            imageBackArrow.setRotation(0.0f);
        }
    }

    /**
     * Brings the search bar back and, if it had been hidden by scrolling, animates it back in.
     */
    @Override
    public void onTitleCleared() {

        layoutArrowToolbar.setVisibility(View.GONE);
        layoutTopSearch.setVisibility(View.VISIBLE);

        if (topSearchHidden) {
            showTopSearch(true);
        }
    }

    /**
     * The filter panel and its spacer are shown only when at least one filter is set and the
     * players screen is showing.
     */
    @Override
    public void onNavigationChanged() {

        updateTopSearchBackground();

        if (filters.size() == 0) {

            layoutFiltersPanel.setVisibility(View.GONE);
            viewToolbarSpace.setVisibility(View.GONE);
        }
        else {

            if (contentPresenter.isPlayersShown()) {

                layoutFiltersPanel.setVisibility(View.VISIBLE);
                viewToolbarSpace.setVisibility(View.VISIBLE);
            }
            else {

                layoutFiltersPanel.setVisibility(View.GONE);
                viewToolbarSpace.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Id -1 and the lack of a current activity are ignored. The search is closed even when the
     * same entry is chosen again, but recolouring only happens when the id changes.
     */
    @Override
    public void onMenuIdChanged(int menuId) {

        if (getInstance() == null || menuId == -1) {
            return;
        }

        presenter.hideSearchAndFilters();

        if (selectedMenu == menuId) {
            return;
        }

        selectedMenu = menuId;

        // Every listed entry found in the drawer gets the accent colour if it is the chosen one
        // and the primary text colour otherwise; entries missing from the layout are skipped.
        final int[] items = new int[] {R.id.menu_home, R.id.menu_favorites, R.id.menu_players, R.id.menu_wonderkids,
                R.id.menu_gems, R.id.menu_bargains, R.id.menu_free_agents, R.id.menu_loans, R.id.menu_latest_updates,
                R.id.menu_added, R.id.menu_removed, R.id.menu_settings, R.id.menu_teams, R.id.menu_builder, R.id.menu_my_squads,
                R.id.menu_calculator_potential, R.id.menu_calculator_value, R.id.menu_calculator_wage, R.id.menu_community_squads,
                R.id.menu_calculator_wage, R.id.menu_leagues, R.id.menu_compare, R.id.menu_premium};

        for (int item : items) {

            MenuItem anItem = (MenuItem) layoutMainMenu.findViewById(item);

            if (anItem == null) {
                continue;
            }

            if (item == menuId) {

                if (getInstance().isDarkTheme()) {
                    anItem.setColor(App.getColorOrTransparent(R.color.filter_selection_lt));
                } else {
                    anItem.setColor(App.getColorOrTransparent(R.color.filter_selection_dk));
                }
            }
            else {

                if (getInstance().isDarkTheme()) {
                    anItem.setColor(App.getColorOrTransparent(R.color.text_primary_lt));
                } else {
                    anItem.setColor(App.getColorOrTransparent(R.color.text_primary_dk));
                }
            }
        }

        // Only home, favorites and settings exist on the bottom bar; any other choice leaves its
        // colours as they were.
        if (menuId == R.id.menu_settings) {
            updateBottomMenuColors(R.id.layout_bottom_menu_settings);
        }
        else if (menuId == R.id.menu_home) {
            updateBottomMenuColors(R.id.layout_bottom_menu_home);
        }
        else if (menuId == R.id.menu_favorites) {
            updateBottomMenuColors(R.id.layout_bottom_menu_favorites);
        }
    }

    /**
     * Gives the active sort direction, both its label and its arrow, the accent colour and the
     * other direction the primary text colour.
     */
    private void updateSortColors() {

        if (getInstance() == null) {
            return;
        }

        int accentColor;
        int primaryColor;

        if (getInstance().isDarkTheme()) {

            accentColor = App.getColorOrTransparent(R.color.filter_selection_lt);
            primaryColor = App.getColorOrTransparent(R.color.text_primary_lt);
        }
        else {

            accentColor = App.getColorOrTransparent(R.color.filter_selection_dk);
            primaryColor = App.getColorOrTransparent(R.color.text_primary_dk);
        }

        if (sortDescending) {

            textDesc.setTextColor(accentColor);
            textAsc.setTextColor(primaryColor);

            PlayerViewHelper.setTint(imageDesc, accentColor);
            PlayerViewHelper.setTint(imageAsc, primaryColor);
        }
        else {

            textDesc.setTextColor(primaryColor);
            textAsc.setTextColor(accentColor);

            PlayerViewHelper.setTint(imageDesc, primaryColor);
            PlayerViewHelper.setTint(imageAsc, accentColor);
        }
    }

    /**
     * Any non-null user shows the logged-in state, with the user read again from preferences.
     */
    @Override
    public void showSession(LoginData user) {

        if (user != null) {
            showLoggedInState(preferences.getUser());
        } else {
            showLoggedOutState();
        }
    }

    public void showLoggedOutState() {

        textUser.setVisibility(View.GONE);
        textLogin.setVisibility(View.VISIBLE);
        textLogout.setVisibility(View.GONE);
    }

    /**
     * Shows the greeting built from the username and swaps the login link for the logout link.
     */
    public void showLoggedInState(LoginData user) {

        textUser.setText(App.getStringFormatted(R.string.greeting_text, user.getUsername()));

        textUser.setVisibility(View.VISIBLE);
        textLogin.setVisibility(View.GONE);
        textLogout.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the maintenance flag through a chain of cached objects; if any link is null, including
     * the Boolean itself, the banner keeps its current visibility.
     */
    public void updateMaintenanceBanner() {

        if (dataManager.getCache().getProfile() == null) {
            return;
        }

        if (dataManager.getCache().getProfile().getData() == null) {
            return;
        }

        if (dataManager.getCache().getProfile().getData().getConfig() == null) {
            return;
        }

        if (dataManager.getCache().getProfile().getData().getConfig().getMaintenance() == null) {
            return;
        }

        boolean maintenance = dataManager.getCache().getProfile().getData().getConfig().getMaintenance();

        layoutMaintenance.setVisibility(maintenance ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the stored currency into PlayerConfig, recolours the buttons and then, in a posted
     * task, tells the lists to reload.
     */
    public void updateCurrency() {

        PlayerConfig.setCurrency(preferences.getCurrency());

        updateCurrencyButtons(PlayerConfig.getCurrency());

        textUsd.post(() -> GlobalActivity.this.refreshList());
    }

    /**
     * Returns early when there is no current activity or the views are not bound. An unknown
     * currency code matches no case, so the buttons keep their colours.
     */
    public void updateCurrencyButtons(String currency) {

        if (getInstance() == null) {
            return;
        }

        if (textUsd == null || textEuro == null || textPound == null) {
            return;
        }

        int grayColor;
        int blueColor;

        if (getInstance().isDarkTheme()) {

            grayColor = App.getColorOrTransparent(R.color.text_primary_lt);
            blueColor = App.getColorOrTransparent(R.color.accent_lt);
        }
        else {

            grayColor = App.getColorOrTransparent(R.color.text_primary_dk);
            blueColor = App.getColorOrTransparent(R.color.accent_lt);
        }

        switch (currency) {

            case "1":

                textUsd.setTextColor(blueColor);
                PlayerViewHelper.setBoldText(textUsd, true);

                textEuro.setTextColor(grayColor);
                PlayerViewHelper.setBoldText(textEuro, false);

                textPound.setTextColor(grayColor);
                PlayerViewHelper.setBoldText(textPound, false);

                break;
            case "2":

                textUsd.setTextColor(grayColor);
                PlayerViewHelper.setBoldText(textUsd, false);

                textEuro.setTextColor(blueColor);
                PlayerViewHelper.setBoldText(textEuro, true);

                textPound.setTextColor(grayColor);
                PlayerViewHelper.setBoldText(textPound, false);

                break;
            case "3":

                textUsd.setTextColor(grayColor);
                PlayerViewHelper.setBoldText(textUsd, false);

                textEuro.setTextColor(grayColor);
                PlayerViewHelper.setBoldText(textEuro, false);

                textPound.setTextColor(blueColor);
                PlayerViewHelper.setBoldText(textPound, true);

                break;
        }
    }

    /**
     * Does nothing when the repository reports the AATKit (Apptr) ad source, or when no ad manager
     * exists.
     */
    @Override
    public void refreshAdBanner() {

        if (dataManager.isApptrSource()) {
            return;
        }

        if (adManager != null) {
            adManager.bindBanner(adView, layoutAd);
        }
    }

    /**
     * The user is logged out first, so cancelling the dialog still leaves the session cleared;
     * confirming opens the login screen.
     */
    @Override
    public void showReloginDialog() {

        onLogout();

        dialogs.showMessageDialogWithCallback(App.getStringById(R.string.relogin_message), App.getStringById(R.string.login), App.getStringById(R.string.word_cancel), null, new DialogManager.MessageCallback() {
                                @Override
                                public void onNeutral() {

                                }

                                @Override
                                public void onNegative() {

                                }

                                @Override
                                public void onConfirm() {
                                    onLogin();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
    }

    // Message type 328 shows an error snackbar, 963 a success snackbar
    public void showSnackbar(View view, String message, int messageType) {

        // Type codes other than 328 and 963 keep the default snackbar background.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);

        View view2 = snackbar.getView();

        if (messageType == 328) {
            view2.setBackgroundColor(getResources().getColor(R.color.snackbar_bg_negative));
        }
        else if (messageType == 963) {
            view2.setBackgroundColor(getResources().getColor(R.color.snackbar_bg_positive));
        }

        hideKeyboard();

        snackbarVisible = true;

        snackbar.show();

        // The flag is cleared after a fixed 2000 ms, which is separate from how long the
        // LENGTH_LONG snackbar actually stays on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                snackbarVisible = false;
            }
        }, 2000L);
    }

    /**
     * Same as showSnackbar, but anchored to the drawer layout, so it can be used without a view
     * from the caller.
     */
    public void showSnackbarOnDrawer(String message, int messageType) {

        Snackbar snackbar = Snackbar.make(drawer, message, Snackbar.LENGTH_LONG);

        View view2 = snackbar.getView();

        if (messageType == 328) {
            view2.setBackgroundColor(getResources().getColor(R.color.snackbar_bg_negative));
        }
        else if (messageType == 963) {
            view2.setBackgroundColor(getResources().getColor(R.color.snackbar_bg_positive));
        }

        hideKeyboard();

        snackbarVisible = true;

        snackbar.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                snackbarVisible = false;
            }
        }, 2000L);
    }

    public void applyBlackTheme() {

        App.getInstance().setTheme(R.style.BlackTheme);
    }

    @OnClick(R.id.image_back_arrow) void onBackArrow() {

        if (contentPresenter != null) {
            contentPresenter.goBack();
        }

        hideKeyboard();
    }

    @OnClick(R.id.text_login) void onLogin() {

        contentPresenter.openLogin();
        closeDrawer();
    }

    /**
     * Clears the stored user and shows the logged-out state right away.
     */
    @OnClick(R.id.text_logout) void onLogout() {

        preferences.saveUser(null);
        showSession(null);
    }

    @OnClick(R.id.image_burger) void onBurger() {

        if (drawer != null) {
            drawer.open();
        }
    }

    public void closeDrawer() {
        drawer.closeDrawers();
    }

    public void setKeyboardAdjustNothing() {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    public void loadData(ResultListener listener) {

        presenter.logout(listener);
    }

    /**
     * Premium accounts get the ads torn down; all others have them set up and the banner bound.
     * Any NullPointerException during this is caught and ignored.
     */
    public void loadAds() {

        try {

            if (AccountManager.getInstance() != null && AccountManager.getInstance().isPremium()) {

                destroyAds();
            } else {

                initAds();

                if (adManager != null) {
                    adManager.bindBanner(adView, layoutAd);
                }
            }
        }
        catch (NullPointerException ex) {

        }
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the activity's filters
     * directly.
     */
    public List<FilterItem> getFilters() {
        return filters;
    }

    /**
     * Clears the list only; chips and lists are not rebuilt until refreshFilters runs.
     */
    public void clearFilters() {

        filters.clear();
    }

    /**
     * Tears everything down in order: the manager is destroyed and dropped, the banner view is
     * hidden, detached from its parent and destroyed, the field is set to null, the container is
     * hidden and interstitial reloading stops.
     */
    public void destroyAds() {

        if (adManager != null) {

            adManager.destroy();
            adManager = null;
        }

        if (adView != null) {
            adView.setVisibility(View.GONE);
        }

        if (adView != null && adView.getParent() != null) {

            ((ViewGroup)adView.getParent()).removeView(adView);

            adView.destroy();
        }

        adView = null;

        if (layoutAd != null) {
            layoutAd.setVisibility(View.GONE);
        }

        InterstitialManager.getInstance(App.getInstance()).stopAutoReload();
    }

    public void setSoftInputMode(int mode) {

        getWindow().setSoftInputMode(mode);
    }

    public boolean isDarkTheme() {
        return darkTheme;
    }

    public void reloadTheme() {

        loadThemePreference();
    }

    /**
     * Values that are not Boolean, and values equal to the current theme, are ignored; a real
     * change applies the theme and recreates the activity.
     */
    public void onThemePreferenceChanged(Object value) {

        if (!(value instanceof Boolean)) {
            return;
        }

        Boolean dark = (Boolean) value;

        if (darkTheme == dark.booleanValue()) {
            return;
        }

        darkTheme = dark;

        applyTheme(darkTheme);

        recreate();
    }

    public boolean isSortDescending() {
        return sortDescending;
    }

    /**
     * The panel counts as busy while the presenter reports that replies are shown.
     */
    public boolean isPanelBusy() {

        return presenter.isReplaysShown();
    }

    public void showProgress() {

        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {

        progressBar.setVisibility(View.GONE);
    }

    /**
     * Removes a filter rather than adding one. Items accepted by PlayerViewHelper.isTrackedItem
     * are removed through removeSameItem; any other item removes the first filter of exactly the
     * same class.
     */
    public void toggleFilter(FilterItem item) {

        if (item == null) {
            return;
        }

        if (PlayerViewHelper.isTrackedItem(item)) {

            PlayerViewHelper.removeSameItem(filters, item);

            refreshFilters();

            return;
        }

        Class clazz = item.getClass();

        for (FilterItem aItem : filters) {

            if (clazz.equals(aItem.getClass())) {

                // The loop breaks right after the removal, so the list is never changed again
                // while it is being iterated and at most one filter goes.
                filters.remove(aItem);

                refreshFilters();

                break;
            }
        }
    }

    /**
     * Used by each filter chip; removing a chip goes through toggleFilter.
     */
    FilterRemoveListener filterRemoveListener = new FilterRemoveListener() {
        @Override
        public void onRemove(FilterItem item) {

            toggleFilter(item);
        }
    };

    /**
     * The screen id passed in goes to the presenter; the header swaps the search card and burger
     * for a back arrow, which is turned by 180 degrees for right-to-left languages.
     */
    public void openSearch(int currentScreenId) {

        if (drawer != null && drawer.isOpen()) {
            closeDrawer();
        }

        if (LanguageManager.isRightToLeft()) {
            imageBack.setRotation(180.0f);
        }
        else {
            imageBack.setRotation(0.0f);
        }

        cardHomeSearch.setVisibility(View.GONE);
        imageBurger.setVisibility(View.GONE);
        imageBack.setVisibility(View.VISIBLE);

        presenter.showSearchAndFilters(currentScreenId);
    }

    // Reopens the agreement screen shortly after this activity finishes
    public void restartApp() {

        // The alarm that reopens the agreement screen is set only on Android P and earlier; on
        // newer versions this just finishes the activity.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {

            Intent intent = new Intent(this, AgreementActivity.class);

            // The request code comes from the current time, and FLAG_CANCEL_CURRENT replaces any
            // earlier pending intent with the same request code; the alarm fires 1000 ms later on
            // wall-clock time.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + 1000L, pendingIntent);
        }

        finish();
    }

    /**
     * The base context is wrapped through LanguageManager before anything else, so resources are
     * resolved for the app's language.
     */
    @Override
    protected void attachBaseContext(Context base) {

        super.attachBaseContext(LanguageManager.wrapContext(base));
    }

    @OnClick(R.id.image_back) public void onImageBack() {

        closeSearch();
    }

    /**
     * Restores the home header and hides the search UI, then clears the field in a posted task.
     */
    public void closeSearch() {

        presenter.resetSearch();

        cardHomeSearch.setVisibility(View.VISIBLE);
        imageBurger.setVisibility(View.VISIBLE);
        imageBack.setVisibility(View.GONE);
        imageClear.setVisibility(View.GONE);

        // Must be set before the posted reset runs, because clearing focus in resetSearchField
        // would otherwise reach the focus listener and call openSearch again.
        closingSearch = true;

        presenter.hideSearchAndFilters();

        editSearch.post(() -> resetSearchField());
    }

    @OnClick(R.id.edit_search) public void onEditSearch() {

        openSearch(783);
    }

    public void setSearchListener(SearchPresenter listener) {

        searchListener = listener;
    }

    @OnClick(R.id.image_filter) public void onImageFilter() {

        // 884 is the id of the filter screen
        openSearch(884);
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the activity, while
     * the history entry is built from the list as passed in. The players screen is opened when it
     * is not already showing, before the chips are rebuilt.
     */
    public void setFilters(List<FilterItem> items) {

        filters = new ArrayList<FilterItem>(items);

        dataManager.addHistory(new FilterSelection(items));

        hideKeyboard();

        closeSearch();

        if (!contentPresenter.isPlayersShown()) {
            contentPresenter.openPlayers();
        }

        refreshFilters();
    }

    public void openDrawer() {
        drawer.open();
    }

    /**
     * Drops every filter and sets the sort back to descending, then rebuilds the chips and
     * notifies the lists.
     */
    @OnClick(R.id.layout_filter_panel_clear) void onFilterPanelClear() {

        filters.clear();
        sortDescending = true;

        refreshFilters();
    }

    /**
     * Both attach methods do nothing while there is no ad manager, for example after destroyAds
     * for premium users.
     */
    public void attachAdContainer(ViewGroup layoutContainer) {

        if (adManager == null) {
            return;
        }

        adManager.attachBannerToGroup(layoutContainer);
    }

    public void attachAdView(AdView adView) {

        if (adManager == null) {
            return;
        }

        adManager.loadAdView(adView);
    }

    /**
     * Marks the panel open, which freezes the top search bar, and makes the space above the panel
     * clickable before the replies are shown.
     */
    public void openComments(Comment comments) {

        commentsPanelOpen = true;

        viewCommentsPanelTopSpace.setClickable(true);

        presenter.showReplays(comments);
    }

    /**
     * The replies are hidden at once, but the flags are reset only after the slide animation delay
     * read from resources, so the panel stays marked open until it has slid out.
     */
    public void closeComments() {

        presenter.hideReplays();

        layoutCommentsPanel.postDelayed(() -> GlobalActivity.this.hideCommentsPanel(), App.getIntegerById(R.integer.slide_in_out_animation_delay));
    }

    /**
     * Agreeing reopens the consent editor; the dialog is built with the current activity from App,
     * not with this instance.
     */
    public void showUserAgreement() {

        UserContentAgreementDialog dialog = new UserContentAgreementDialog(getInstance(), new UserContentAgreementDialog.AgreementCallback() {

            @Override
            public void onAgreed() {

                App.getInstance().getConsentManager().editConsent();
            }
        });

        dialog.show();
    }

    /**
     * Returns whatever App stores as the current activity, which is set in onCreate and cleared in
     * onDestroy; callers check for null.
     */
    public static GlobalActivity getInstance() {

        return App.getCurrentActivity();
    }
}
