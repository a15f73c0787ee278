/*
 * Connects a GlobalActivity to the views of its inflated layout. It also routes taps on those
 * views to the activity's handler methods. The constructor looks up each required id under source
 * and stores the typed views in the activity's fields. It attaches a DebounceClickListener
 * wherever a handler is named, and keeps each clickable view in a private field of this binder.
 * unbind later uses that list to detach every listener and to null both the activity fields and
 * its own references. The intended order is to construct once after the layout exists and to call
 * unbind exactly once at teardown.
 */
package com.syrovik.app.mvp.global;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

import com.fcm.R;
import com.syrovik.app.common.ui.FlowLayout;
import com.syrovik.app.common.ui.MenuItem;
import com.google.android.gms.ads.AdView;

/**
 * Implementing butterknife's Unbinder lets the owner keep this object as a plain Unbinder and
 * release every binding through a single unbind call.
 */
public class GlobalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until the first unbind, and unbind
   * uses that null state to detect a second call.
   */
  private GlobalActivity target;

  /**
   * Holds every view that got a click listener, including several whose type is not stored on the
   * activity, so that unbind can remove the listener from each one later.
   */
  private View imageBurgerView;
  private View imageBackView;
  private View imageClearView;
  private View imageFilterView;
  private View editSearchView;
  private View textUsdView;
  private View textEuroView;
  private View textPoundView;
  private View imageBackArrowView;
  private View menuPrivacyView;
  private View textLoginView;
  private View textLogoutView;
  private View menuMySquadsView;
  private View menuCalculatorView;
  private View menuCalculatorPotentialView;
  private View menuCalculatorValueView;
  private View menuCalculatorWageView;
  private View textClearView;
  private View layoutDescView;
  private View layoutAscView;
  private View menuHomeView;
  private View menuFavoritesView;
  private View menuBuilderView;
  private View menuPlayersView;
  private View menuWonderkidsView;
  private View menuGemsView;
  private View menuBargainsView;
  private View menuFreeAgentsView;
  private View menuLoansView;
  private View menuLatestUpdatesView;
  private View menuAddedView;
  private View menuRemovedView;
  private View menuSettingsView;
  private View bottomHomeLayoutView;
  private View bottomFavoritesLayoutView;
  private View bottomSettingsLayoutView;
  private View menuTeamsView;
  private View menuCommunitySquadsView;
  private View menuLeaguesView;
  private View menuCompareView;
  private View menuPremiumView;
  private View menuConsentView;

  /**
   * Must run on the UI thread. source must be the root of a hierarchy that contains every id
   * listed below, because each lookup is required and fails when an id is absent or its view has
   * an unexpected type. The quoted string in each call names the field or method, so that failure
   * message points at the binding concerned.
   */
  @UiThread
  public GlobalActivity_ViewBinding(final GlobalActivity target, View source) {
    // Stored before any lookup, so the target is already recorded even when a later lookup fails.
    this.target = target;

    // A single scratch variable reused for each view that needs both a field and a listener, or a
    // listener alone. It is rebound before every use.
    View view;
    // These views are only displayed, never clicked. The lookup and the cast happen in one step,
    // and no reference is kept in this binder.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.layoutTopSearch = Utils.findRequiredViewAsType(source, R.id.layout_top_search, "field 'layoutTopSearch'", ViewGroup.class);
    target.layoutArrowToolbar = Utils.findRequiredViewAsType(source, R.id.layout_arrow_toolbar, "field 'layoutArrowToolbar'", ViewGroup.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.cardHomeSearch = Utils.findRequiredViewAsType(source, R.id.card_home_search, "field 'cardHomeSearch'", CardView.class);
    // Views with a handler take two steps. First a plain lookup that mentions both field and
    // method, then a cast for the field. The uncast View is what gets stored here and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.image_burger, "field 'imageBurger' and method 'onBurger'");
    target.imageBurger = Utils.castView(view, R.id.image_burger, "field 'imageBurger'", ImageView.class);
    imageBurgerView = view;
    // The anonymous listener captures the final target. Until unbind detaches it, the view keeps
    // the activity reachable. Each tap only forwards to the named activity method through
    // onDebouncedClick.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onBurger();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBack'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onImageBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onImageClear'");
    target.imageClear = Utils.castView(view, R.id.image_clear, "field 'imageClear'", ImageView.class);
    imageClearView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onImageClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_filter, "field 'imageFilter' and method 'onImageFilter'");
    target.imageFilter = Utils.castView(view, R.id.image_filter, "field 'imageFilter'", ImageView.class);
    imageFilterView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onImageFilter();
      }
    });
    // The search EditText receives a click listener as well as a field, so tapping the box calls
    // onEditSearch in addition to giving it focus for typing.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onEditSearch'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    editSearchView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onEditSearch();
      }
    });
    // A run of display-only bindings: the filter flow, the filter panel, the sort row, and the
    // header images.
    target.flowFilters = Utils.findRequiredViewAsType(source, R.id.flow_filters, "field 'flowFilters'", FlowLayout.class);
    target.layoutFiltersPanel = Utils.findRequiredViewAsType(source, R.id.layout_global_filters_panel, "field 'layoutFiltersPanel'", ViewGroup.class);
    target.layoutAscDesc = Utils.findRequiredViewAsType(source, R.id.layout_asc_desc, "field 'layoutAscDesc'", ViewGroup.class);
    // Stored as a bare View with no cast, so the activity can only use View methods on it.
    target.viewToolbarSpace = Utils.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    target.imageHeaderBg = Utils.findRequiredViewAsType(source, R.id.image_header_bg, "field 'imageHeaderBg'", ImageView.class);
    target.imageHeaderIcon = Utils.findRequiredViewAsType(source, R.id.image_header_icon, "field 'imageHeaderIcon'", ImageView.class);
    // The three currency labels each forward to their own handler: onTextUsd, onTextEuro and
    // onTextPound. The binder keeps no shared state between them.
    view = Utils.findRequiredView(source, R.id.text_usd, "field 'textUsd' and method 'onTextUsd'");
    target.textUsd = Utils.castView(view, R.id.text_usd, "field 'textUsd'", TextView.class);
    textUsdView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onTextUsd();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_euro, "field 'textEuro' and method 'onTextEuro'");
    target.textEuro = Utils.castView(view, R.id.text_euro, "field 'textEuro'", TextView.class);
    textEuroView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onTextEuro();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pound, "field 'textPound' and method 'onTextPound'");
    target.textPound = Utils.castView(view, R.id.text_pound, "field 'textPound'", TextView.class);
    textPoundView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onTextPound();
      }
    });
    // The bottom bar's icons and labels for home and settings are bound as fields only. Taps on
    // the bottom bar go through the enclosing layout_bottom_menu_* containers bound further down.
    target.layoutMainMenu = Utils.findRequiredViewAsType(source, R.id.layout_main_menu, "field 'layoutMainMenu'", ViewGroup.class);
    target.imageBottomMenuHome = Utils.findRequiredViewAsType(source, R.id.image_bottom_menu_home, "field 'imageBottomMenuHome'", AppCompatImageView.class);
    target.imageBottomMenuSettings = Utils.findRequiredViewAsType(source, R.id.image_bottom_menu_settings, "field 'imageBottomMenuSettings'", AppCompatImageView.class);
    target.textBottomMenuHome = Utils.findRequiredViewAsType(source, R.id.text_bottom_menu_home, "field 'textBottomMenuHome'", TextView.class);
    target.textBottomMenuSettings = Utils.findRequiredViewAsType(source, R.id.text_bottom_menu_settings, "field 'textBottomMenuSettings'", TextView.class);
    target.layoutMaintenance = Utils.findRequiredViewAsType(source, R.id.layout_maintenance, "field 'layoutMaintenance'", ViewGroup.class);
    // The ad container is cast to the Google Mobile Ads AdView class. A view with this id of any
    // other class fails the lookup.
    target.adView = Utils.findRequiredViewAsType(source, R.id.main_ad_view, "field 'adView'", AdView.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", RelativeLayout.class);
    // The text and image views for the descending and ascending options are display fields. Clicks
    // are taken by their parent layouts, layout_desc and layout_asc, bound later as listener-only
    // views.
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textAsc = Utils.findRequiredViewAsType(source, R.id.text_asc, "field 'textAsc'", TextView.class);
    target.imageDesc = Utils.findRequiredViewAsType(source, R.id.image_desc, "field 'imageDesc'", AppCompatImageView.class);
    target.imageAsc = Utils.findRequiredViewAsType(source, R.id.image_asc, "field 'imageAsc'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.image_back_arrow, "field 'imageBackArrow' and method 'onBackArrow'");
    target.imageBackArrow = Utils.castView(view, R.id.image_back_arrow, "field 'imageBackArrow'", AppCompatImageView.class);
    imageBackArrowView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onBackArrow();
      }
    });
    // Drawer entries are cast to the app's MenuItem type, so the activity receives that type
    // rather than a generic View.
    view = Utils.findRequiredView(source, R.id.menu_privacy, "field 'menuPrivacy' and method 'onMenuPrivacy'");
    target.menuPrivacy = Utils.castView(view, R.id.menu_privacy, "field 'menuPrivacy'", MenuItem.class);
    menuPrivacyView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuPrivacy();
      }
    });
    // Login and logout are separate clickable labels with their own handlers. Between them,
    // textUser is bound for display only.
    view = Utils.findRequiredView(source, R.id.text_login, "field 'textLogin' and method 'onLogin'");
    target.textLogin = Utils.castView(view, R.id.text_login, "field 'textLogin'", TextView.class);
    textLoginView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onLogin();
      }
    });
    target.textUser = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'textUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_logout, "field 'textLogout' and method 'onLogout'");
    target.textLogout = Utils.castView(view, R.id.text_logout, "field 'textLogout'", TextView.class);
    textLogoutView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onLogout();
      }
    });
    // The squads entry and the calculator entries follow the same field-plus-listener pattern.
    // Each of the four calculator items calls a different activity method.
    view = Utils.findRequiredView(source, R.id.menu_my_squads, "field 'menuMySquads' and method 'onMenuMySquads'");
    target.menuMySquads = Utils.castView(view, R.id.menu_my_squads, "field 'menuMySquads'", MenuItem.class);
    menuMySquadsView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuMySquads();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_calculator, "field 'menuCalculator' and method 'onMenuCalculator'");
    target.menuCalculator = Utils.castView(view, R.id.menu_calculator, "field 'menuCalculator'", MenuItem.class);
    menuCalculatorView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuCalculator();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_calculator_potential, "field 'menuCalculatorPotential' and method 'onMenuCalculatorPotential'");
    target.menuCalculatorPotential = Utils.castView(view, R.id.menu_calculator_potential, "field 'menuCalculatorPotential'", MenuItem.class);
    menuCalculatorPotentialView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuCalculatorPotential();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_calculator_value, "field 'menuCalculatorValue' and method 'onMenuCalculatorValue'");
    target.menuCalculatorValue = Utils.castView(view, R.id.menu_calculator_value, "field 'menuCalculatorValue'", MenuItem.class);
    menuCalculatorValueView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuCalculatorValue();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_calculator_wage, "field 'menuCalculatorWage' and method 'onMenuCalculatorWage'");
    target.menuCalculatorWage = Utils.castView(view, R.id.menu_calculator_wage, "field 'menuCalculatorWage'", MenuItem.class);
    menuCalculatorWageView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuCalculatorWage();
      }
    });
    // The favorites icon and label are bound apart from the home and settings ones, but they
    // follow the same rule: display here, click on the enclosing layout.
    target.imageBottomMenuFavorites = Utils.findRequiredViewAsType(source, R.id.image_bottom_menu_favorites, "field 'imageBottomMenuFavorites'", AppCompatImageView.class);
    target.textBottomMenuFavorites = Utils.findRequiredViewAsType(source, R.id.text_bottom_menu_favorites, "field 'textBottomMenuFavorites'", TextView.class);
    // The comments panel and its top spacer are fields only. Any show or hide logic for them is
    // left to the activity.
    target.layoutCommentsPanel = Utils.findRequiredViewAsType(source, R.id.layout_comments_panel, "field 'layoutCommentsPanel'", ViewGroup.class);
    target.viewCommentsPanelTopSpace = Utils.findRequiredView(source, R.id.view_comments_panel_top_space, "field 'viewCommentsPanelTopSpace'");
    // From here on, the bindings are listener-only. Nothing is written into the activity, so it
    // cannot reach these views through a field. Only this binder's private reference, used later
    // for detaching, remains.
    view = Utils.findRequiredView(source, R.id.text_clear, "method 'onFilterPanelClear'");
    textClearView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onFilterPanelClear();
      }
    });
    // The descending and ascending rows are clickable as whole layouts. A tap anywhere inside the
    // row reaches onFilterDesc or onFilterAsc.
    view = Utils.findRequiredView(source, R.id.layout_desc, "method 'onFilterDesc'");
    layoutDescView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onFilterDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_asc, "method 'onFilterAsc'");
    layoutAscView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onFilterAsc();
      }
    });
    // Navigation entries in the drawer, each mapped one-to-one to an activity method with a
    // matching name.
    view = Utils.findRequiredView(source, R.id.menu_home, "method 'onMenuHome'");
    menuHomeView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_favorites, "method 'onMenuFavorites'");
    menuFavoritesView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuFavorites();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_builder, "method 'onMenuBuilder'");
    menuBuilderView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuBuilder();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_players, "method 'onMenuPlayers'");
    menuPlayersView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuPlayers();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_wonderkids, "method 'onMenuWonderkids'");
    menuWonderkidsView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuWonderkids();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_gems, "method 'onMenuGems'");
    menuGemsView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuGems();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_bargains, "method 'onMenuBargains'");
    menuBargainsView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuBargains();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_free_agents, "method 'onMenuFreeAgents'");
    menuFreeAgentsView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuFreeAgents();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_loans, "method 'onMenuLoans'");
    menuLoansView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuLoans();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_latest_updates, "method 'onMenuLatestUpdates'");
    menuLatestUpdatesView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuLatestUpdates();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_added, "method 'onMenuAdded'");
    menuAddedView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuAdded();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_removed, "method 'onMenuRemoved'");
    menuRemovedView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuRemoved();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_settings, "method 'onMenuSettings'");
    menuSettingsView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuSettings();
      }
    });
    // The three bottom-bar containers carry the taps for the icons and labels bound earlier as
    // plain fields.
    view = Utils.findRequiredView(source, R.id.layout_bottom_menu_home, "method 'onBottomHome'");
    bottomHomeLayoutView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onBottomHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_menu_favorites, "method 'onBottomFavorites'");
    bottomFavoritesLayoutView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onBottomFavorites();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_menu_settings, "method 'onBottomSettings'");
    bottomSettingsLayoutView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onBottomSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_teams, "method 'onMenuTeams'");
    menuTeamsView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuTeams();
      }
    });
    // The handler name is singular, onCommunitySquad, while the id and the stored field are
    // plural. Renaming either side must keep the call here in step.
    view = Utils.findRequiredView(source, R.id.menu_community_squads, "method 'onCommunitySquad'");
    menuCommunitySquadsView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onCommunitySquad();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_leagues, "method 'onMenuLeagues'");
    menuLeaguesView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuLeagues();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_compare, "method 'onMenuCompare'");
    menuCompareView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuCompare();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_premium, "method 'onMenuPremium'");
    menuPremiumView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuPremium();
      }
    });
    // The last binding. Every view stored in this constructor has a matching detach and null-out
    // step in unbind.
    view = Utils.findRequiredView(source, R.id.menu_consent, "method 'onMenuConsent'");
    menuConsentView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onMenuConsent();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is read into a local, then the field is cleared before the cleanup work. For
    // example, the first call sees a non-null target and proceeds. A second call finds this.target
    // null and throws "Bindings already cleared.", so there is no double cleanup.
    GlobalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field set on the activity is nulled, so that after unbind the activity no longer
    // refers to the old view hierarchy.
    target.drawer = null;
    target.layoutTopSearch = null;
    target.layoutArrowToolbar = null;
    target.textTitle = null;
    target.progressBar = null;
    target.cardHomeSearch = null;
    target.imageBurger = null;
    target.imageBack = null;
    target.imageClear = null;
    target.imageFilter = null;
    target.editSearch = null;
    target.flowFilters = null;
    target.layoutFiltersPanel = null;
    target.layoutAscDesc = null;
    target.viewToolbarSpace = null;
    target.imageHeaderBg = null;
    target.imageHeaderIcon = null;
    target.textUsd = null;
    target.textEuro = null;
    target.textPound = null;
    target.layoutMainMenu = null;
    target.imageBottomMenuHome = null;
    target.imageBottomMenuSettings = null;
    target.textBottomMenuHome = null;
    target.textBottomMenuSettings = null;
    target.layoutMaintenance = null;
    target.adView = null;
    target.layoutAd = null;
    target.textDesc = null;
    target.textAsc = null;
    target.imageDesc = null;
    target.imageAsc = null;
    target.imageBackArrow = null;
    target.menuPrivacy = null;
    target.textLogin = null;
    target.textUser = null;
    target.textLogout = null;
    target.menuMySquads = null;
    target.menuCalculator = null;
    target.menuCalculatorPotential = null;
    target.menuCalculatorValue = null;
    target.menuCalculatorWage = null;
    target.imageBottomMenuFavorites = null;
    target.textBottomMenuFavorites = null;
    target.layoutCommentsPanel = null;
    // Only fields the constructor assigned are cleared here. The listener-only views never had an
    // activity field and are handled below through this binder's own references.
    target.viewCommentsPanelTopSpace = null;

    // The order is to detach the listener first and then drop the reference. Removing the listener
    // ends the path from each view back to the activity through the captured target. Dropping the
    // field releases the view from this binder.
    imageBurgerView.setOnClickListener(null);
    imageBurgerView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    imageClearView.setOnClickListener(null);
    imageClearView = null;
    imageFilterView.setOnClickListener(null);
    imageFilterView = null;
    editSearchView.setOnClickListener(null);
    editSearchView = null;
    textUsdView.setOnClickListener(null);
    textUsdView = null;
    textEuroView.setOnClickListener(null);
    textEuroView = null;
    textPoundView.setOnClickListener(null);
    textPoundView = null;
    imageBackArrowView.setOnClickListener(null);
    imageBackArrowView = null;
    menuPrivacyView.setOnClickListener(null);
    menuPrivacyView = null;
    textLoginView.setOnClickListener(null);
    textLoginView = null;
    textLogoutView.setOnClickListener(null);
    textLogoutView = null;
    menuMySquadsView.setOnClickListener(null);
    menuMySquadsView = null;
    menuCalculatorView.setOnClickListener(null);
    menuCalculatorView = null;
    menuCalculatorPotentialView.setOnClickListener(null);
    menuCalculatorPotentialView = null;
    menuCalculatorValueView.setOnClickListener(null);
    menuCalculatorValueView = null;
    menuCalculatorWageView.setOnClickListener(null);
    menuCalculatorWageView = null;
    textClearView.setOnClickListener(null);
    textClearView = null;
    layoutDescView.setOnClickListener(null);
    layoutDescView = null;
    layoutAscView.setOnClickListener(null);
    layoutAscView = null;
    // The drawer navigation entries go through the same detach-then-null sequence as the
    // field-backed views above.
    menuHomeView.setOnClickListener(null);
    menuHomeView = null;
    menuFavoritesView.setOnClickListener(null);
    menuFavoritesView = null;
    menuBuilderView.setOnClickListener(null);
    menuBuilderView = null;
    menuPlayersView.setOnClickListener(null);
    menuPlayersView = null;
    menuWonderkidsView.setOnClickListener(null);
    menuWonderkidsView = null;
    menuGemsView.setOnClickListener(null);
    menuGemsView = null;
    menuBargainsView.setOnClickListener(null);
    menuBargainsView = null;
    menuFreeAgentsView.setOnClickListener(null);
    menuFreeAgentsView = null;
    menuLoansView.setOnClickListener(null);
    menuLoansView = null;
    menuLatestUpdatesView.setOnClickListener(null);
    menuLatestUpdatesView = null;
    menuAddedView.setOnClickListener(null);
    menuAddedView = null;
    menuRemovedView.setOnClickListener(null);
    menuRemovedView = null;
    menuSettingsView.setOnClickListener(null);
    menuSettingsView = null;
    // The bottom-bar containers are detached the same way. Their icons and labels need no step
    // here because they never had listeners.
    bottomHomeLayoutView.setOnClickListener(null);
    bottomHomeLayoutView = null;
    bottomFavoritesLayoutView.setOnClickListener(null);
    bottomFavoritesLayoutView = null;
    bottomSettingsLayoutView.setOnClickListener(null);
    bottomSettingsLayoutView = null;
    menuTeamsView.setOnClickListener(null);
    menuTeamsView = null;
    menuCommunitySquadsView.setOnClickListener(null);
    menuCommunitySquadsView = null;
    menuLeaguesView.setOnClickListener(null);
    menuLeaguesView = null;
    menuCompareView.setOnClickListener(null);
    menuCompareView = null;
    menuPremiumView.setOnClickListener(null);
    menuPremiumView = null;
    // The final pair releases the last view bound in the constructor, so every stored view field
    // has been cleared.
    menuConsentView.setOnClickListener(null);
    menuConsentView = null;
  }
}
