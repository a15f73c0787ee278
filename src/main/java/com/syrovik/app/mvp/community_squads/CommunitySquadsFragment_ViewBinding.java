/*
 * Connects CommunitySquadsFragment to its layout. Eight view fields are filled from a source view,
 * and ten clickable views each forward taps through DebounceClickListener to one fragment method.
 * The four image views call the fragment's Image methods, which open the same dialogs as the
 * matching text labels. Each clickable view is kept in its own field so unbind can detach its
 * listener. unbind runs once, nulling the target, the fragment's fields and these references, and
 * throws IllegalStateException if called again.
 */
package com.syrovik.app.mvp.community_squads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.ui.FlowLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class CommunitySquadsFragment_ViewBinding implements Unbinder {
  private CommunitySquadsFragment target;

  /**
   * None of these clickable views has a field on the fragment, so these references are the only
   * way unbind can reach them.
   */
  private View viewTextFormation;

  private View viewResetFilterButton;

  private View viewTextRating;

  private View viewTextTeamValue;

  private View viewTextTeamWage;

  private View viewImageFormation;

  private View viewImageRating;

  private View viewImageTeamValue;

  private View viewImageTeamWage;

  private View viewApplyFilterButton;

  /**
   * Must run on the main thread, since it touches views.
   */
  @UiThread
  public CommunitySquadsFragment_ViewBinding(final CommunitySquadsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted description in its message, if the view is missing or
    // not of the given type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'textNoData'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.textScreenTitle = Utils.findRequiredViewAsType(source, R.id.text_screen_title, "field 'textScreenTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutFiltersButtons = Utils.findRequiredViewAsType(source, R.id.layout_filters_buttons, "field 'layoutFiltersButtons'", ViewGroup.class);
    target.addedFiltersContainer = Utils.findRequiredViewAsType(source, R.id.filters_added_flow_container, "field 'addedFiltersContainer'", FlowLayout.class);
    // Clickable views are found with findRequiredView only, since no field is assigned. The shared
    // view variable is reassigned before each listener is attached.
    view = Utils.findRequiredView(source, R.id.text_formation, "method 'onFormation'");
    viewTextFormation = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onFormation();
      }
    });
    // Reset calls clearFilters, which empties the filters and reloads page 1.
    view = Utils.findRequiredView(source, R.id.reset_filter_button, "method 'clearFilters'");
    viewResetFilterButton = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.clearFilters();
      }
    });
    // The rating, value and wage labels open their selection dialogs. A pick adds a filter but
    // does not fetch.
    view = Utils.findRequiredView(source, R.id.text_rating, "method 'onRating'");
    viewTextRating = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onRating();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_team_value, "method 'onValue'");
    viewTextTeamValue = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onValue();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_team_wage, "method 'onWage'");
    viewTextTeamWage = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onWage();
      }
    });
    // The image views go through onFormationImage and its siblings, which call the text handlers,
    // so both forms of each control act alike.
    view = Utils.findRequiredView(source, R.id.image_formation, "method 'onFormationImage'");
    viewImageFormation = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onFormationImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_rating, "method 'onRatingImage'");
    viewImageRating = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onRatingImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_team_value, "method 'onValueImage'");
    viewImageTeamValue = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onValueImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_team_wage, "method 'onWageImage'");
    viewImageTeamWage = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onWageImage();
      }
    });
    // Apply reloads page 1 with the current filters.
    view = Utils.findRequiredView(source, R.id.apply_filter_button, "method 'onApplyFilters'");
    viewApplyFilterButton = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onApplyFilters();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySquadsFragment target = this.target;
    // A second unbind fails here because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's bound fields are nulled so it keeps none of these views after unbind.
    target.recycler = null;
    target.textNoData = null;
    target.appBarLayout = null;
    target.imageBg = null;
    target.textScreenTitle = null;
    target.swipeRefreshLayout = null;
    target.layoutFiltersButtons = null;
    target.addedFiltersContainer = null;

    // Each listener is removed before its reference is dropped, since the reference is the only
    // way to reach the view.
    viewTextFormation.setOnClickListener(null);
    viewTextFormation = null;
    viewResetFilterButton.setOnClickListener(null);
    viewResetFilterButton = null;
    viewTextRating.setOnClickListener(null);
    viewTextRating = null;
    viewTextTeamValue.setOnClickListener(null);
    viewTextTeamValue = null;
    viewTextTeamWage.setOnClickListener(null);
    viewTextTeamWage = null;
    viewImageFormation.setOnClickListener(null);
    viewImageFormation = null;
    viewImageRating.setOnClickListener(null);
    viewImageRating = null;
    viewImageTeamValue.setOnClickListener(null);
    viewImageTeamValue = null;
    viewImageTeamWage.setOnClickListener(null);
    viewImageTeamWage = null;
    viewApplyFilterButton.setOnClickListener(null);
    viewApplyFilterButton = null;
  }
}
