/*
 * Connects TeamInfoFragment's annotated fields to views inside an inflated layout, wires the click
 * handler for layout_location, and undoes both in unbind. The constructor looks up each required
 * view by id in source and casts it to the field's type. unbind nulls those same fields and
 * removes the listener. A second call to unbind throws, because the first call clears target.
 */
package com.syrovik.app.mvp.team.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fcm.R;
import com.syrovik.app.common.images_scroller.CommonImagesScroller;
import com.syrovik.app.common.ui.CommonTextPair;
import com.google.android.gms.ads.AdView;

/**
 * Implements Unbinder, so the holder of this object can release all bindings through a single
 * unbind call.
 */
public class TeamInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on it being null to detect a
   * repeated call.
   */
  private TeamInfoFragment target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  private View layoutLocationView;

  @UiThread
  public TeamInfoFragment_ViewBinding(final TeamInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception whose message uses the quoted description if the
    // id is missing from source or the view has another type. Every view listed here must
    // therefore exist in the layout the fragment inflates.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    target.imageUniform1 = Utils.findRequiredViewAsType(source, R.id.image_uniform_1, "field 'imageUniform1'", ImageView.class);
    target.imageUniform2 = Utils.findRequiredViewAsType(source, R.id.image_uniform_2, "field 'imageUniform2'", ImageView.class);
    target.imageUniform3 = Utils.findRequiredViewAsType(source, R.id.image_uniform_3, "field 'imageUniform3'", ImageView.class);
    target.imageUniform4 = Utils.findRequiredViewAsType(source, R.id.image_uniform_4, "field 'imageUniform4'", ImageView.class);
    target.textPairLeague = Utils.findRequiredViewAsType(source, R.id.text_pair_league, "field 'textPairLeague'", CommonTextPair.class);
    target.textPairManager = Utils.findRequiredViewAsType(source, R.id.text_pair_manager, "field 'textPairManager'", CommonTextPair.class);
    target.textPairAvgAge = Utils.findRequiredViewAsType(source, R.id.text_pair_avg_age, "field 'textPairAvgAge'", CommonTextPair.class);
    target.textPairTitles = Utils.findRequiredViewAsType(source, R.id.text_pair_titles, "field 'textPairTitles'", CommonTextPair.class);
    target.textPairPrevLeaguePosition = Utils.findRequiredViewAsType(source, R.id.text_pair_prev_league_position, "field 'textPairPrevLeaguePosition'", CommonTextPair.class);
    target.textPairDomesticPrestige = Utils.findRequiredViewAsType(source, R.id.text_pair_domestic_prestige, "field 'textPairDomesticPrestige'", CommonTextPair.class);
    target.textPairIntlPrestige = Utils.findRequiredViewAsType(source, R.id.text_pair_intl_prestige, "field 'textPairIntlPrestige'", CommonTextPair.class);
    target.textPairYouthDevelopment = Utils.findRequiredViewAsType(source, R.id.text_pair_youth_development, "field 'textPairYouthDevelopment'", CommonTextPair.class);
    target.textPairProfitability = Utils.findRequiredViewAsType(source, R.id.text_pair_profitability, "field 'textPairProfitability'", CommonTextPair.class);
    target.textPairPopularity = Utils.findRequiredViewAsType(source, R.id.text_pair_popularity, "field 'textPairPopularity'", CommonTextPair.class);
    target.textPairStadium = Utils.findRequiredViewAsType(source, R.id.text_pair_stadium, "field 'textPairStadium'", CommonTextPair.class);
    target.textPairDefensiveStyle = Utils.findRequiredViewAsType(source, R.id.text_pair_defensive_style, "field 'textPairDefensiveStyle'", CommonTextPair.class);
    target.textPairDefensiveDepth = Utils.findRequiredViewAsType(source, R.id.text_pair_defensive_depth, "field 'textPairDefensiveDepth'", CommonTextPair.class);
    target.textPairDefensiveWidth = Utils.findRequiredViewAsType(source, R.id.text_pair_defensive_width, "field 'textPairDefensiveWidth'", CommonTextPair.class);
    // The field textPairOffensiveStyle reads the id text_pair_offensives_style, matching the
    // fragment's @BindView annotation.
    target.textPairOffensiveStyle = Utils.findRequiredViewAsType(source, R.id.text_pair_offensives_style, "field 'textPairOffensiveStyle'", CommonTextPair.class);
    target.textPairOffensiveWidth = Utils.findRequiredViewAsType(source, R.id.text_pair_offensive_width, "field 'textPairOffensiveWidth'", CommonTextPair.class);
    target.textPairPlayerInBoxCorner = Utils.findRequiredViewAsType(source, R.id.text_pair_players_in_box_corner, "field 'textPairPlayerInBoxCorner'", CommonTextPair.class);
    target.textPairPlayerInBoxFk = Utils.findRequiredViewAsType(source, R.id.text_pair_players_in_box_fk, "field 'textPairPlayerInBoxFk'", CommonTextPair.class);
    target.textPairPlayerInBoxCross = Utils.findRequiredViewAsType(source, R.id.text_pair_players_in_box_cross, "field 'textPairPlayerInBoxCross'", CommonTextPair.class);
    target.textPairRivalTeam = Utils.findRequiredViewAsType(source, R.id.text_pair_rival_team, "field 'textPairRivalTeam'", CommonTextPair.class);
    target.layoutMiddelAdAddaptr = Utils.findRequiredViewAsType(source, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'", ViewGroup.class);
    // Cast to AdView, the type that showAds passes to GlobalActivity.attachAdView.
    target.layoutMiddelAdAdmob = Utils.findRequiredViewAsType(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'", AdView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", ViewGroup.class);
    target.layoutAdsMain = Utils.findRequiredViewAsType(source, R.id.layout_middle_size_ad_main, "field 'layoutAdsMain'", ViewGroup.class);
    target.imagesScroller = Utils.findRequiredViewAsType(source, R.id.image_scroller, "field 'imagesScroller'", CommonImagesScroller.class);
    // This view is looked up without a target field; its description names the method it serves,
    // which is used in the error if it is missing.
    view = Utils.findRequiredView(source, R.id.layout_location, "method 'onLocation'");
    layoutLocationView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick, so onLocation
    // does not run several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means any later call fails at the check above.
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree; code that reads
    // these fields after unbind sees null.
    target.layoutMain = null;
    target.imageUniform1 = null;
    target.imageUniform2 = null;
    target.imageUniform3 = null;
    target.imageUniform4 = null;
    target.textPairLeague = null;
    target.textPairManager = null;
    target.textPairAvgAge = null;
    target.textPairTitles = null;
    target.textPairPrevLeaguePosition = null;
    target.textPairDomesticPrestige = null;
    target.textPairIntlPrestige = null;
    target.textPairYouthDevelopment = null;
    target.textPairProfitability = null;
    target.textPairPopularity = null;
    target.textPairStadium = null;
    target.textPairDefensiveStyle = null;
    target.textPairDefensiveDepth = null;
    target.textPairDefensiveWidth = null;
    target.textPairOffensiveStyle = null;
    target.textPairOffensiveWidth = null;
    target.textPairPlayerInBoxCorner = null;
    target.textPairPlayerInBoxFk = null;
    target.textPairPlayerInBoxCross = null;
    target.textPairRivalTeam = null;
    target.layoutMiddelAdAddaptr = null;
    target.layoutMiddelAdAdmob = null;
    target.layoutAds = null;
    target.layoutAdsMain = null;
    target.imagesScroller = null;

    // Removing the listener drops the anonymous listener's reference to target, which would
    // otherwise keep the fragment reachable from the view.
    layoutLocationView.setOnClickListener(null);
    layoutLocationView = null;
  }
}
