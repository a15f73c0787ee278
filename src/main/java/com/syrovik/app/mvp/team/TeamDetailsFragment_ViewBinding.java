/*
 * Connects TeamDetailsFragment's view fields to views found under a given root and routes clicks
 * to its handler methods. The constructor looks up each view by id, and ButterKnife's Utils throws
 * if a required view is missing or has the wrong type. Clickable views are kept in fields of this
 * binding. unbind sets the fragment's view fields back to null and may run only once.
 */
package com.syrovik.app.mvp.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fcm.R;
import com.syrovik.app.common.ui.LockableViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class TeamDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private TeamDetailsFragment target;

  private View viewTextYear;

  private View viewTextVersion;

  private View viewImageYear;

  private View viewImageHistory;

  private View viewImageVersion;

  @UiThread
  public TeamDetailsFragment_ViewBinding(final TeamDetailsFragment target, View source) {
    this.target = target;
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.textScreenTitle = Utils.findRequiredViewAsType(source, R.id.text_screen_title, "field 'textScreenTitle'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
    // text_year is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and reused for the listener.
    View textYearView = Utils.findRequiredView(source, R.id.text_year, "field 'textYear' and method 'onClickYear'");
    target.textYear = Utils.castView(textYearView, R.id.text_year, "field 'textYear'", TextView.class);
    viewTextYear = textYearView;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled.
    viewTextYear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYear();
      }
    });
    View textVersionView = Utils.findRequiredView(source, R.id.text_version, "field 'textVersion' and method 'onClickVersion'");
    target.textVersion = Utils.castView(textVersionView, R.id.text_version, "field 'textVersion'", TextView.class);
    viewTextVersion = textVersionView;
    viewTextVersion.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVersion();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", LockableViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.layoutYears = Utils.findRequiredViewAsType(source, R.id.layout_years, "field 'layoutYears'", LinearLayout.class);
    target.layoutVersions = Utils.findRequiredViewAsType(source, R.id.layout_versions, "field 'layoutVersions'", LinearLayout.class);
    // These three images have no field in the fragment; they are looked up only to receive click
    // listeners.
    viewImageYear = Utils.findRequiredView(source, R.id.image_year, "method 'onClickImageYear'");
    viewImageYear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImageYear();
      }
    });
    viewImageHistory = Utils.findRequiredView(source, R.id.image_history, "method 'onClickImageHistory'");
    viewImageHistory.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImageHistory();
      }
    });
    viewImageVersion = Utils.findRequiredView(source, R.id.image_version, "method 'onClickImageVersion'");
    viewImageVersion.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImageVersion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetailsFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's fields are cleared; the click listeners stay attached to their views.
    target.imageBg = null;
    target.textScreenTitle = null;
    target.imageHeader = null;
    target.textYear = null;
    target.textVersion = null;
    target.viewPager = null;
    target.tabs = null;
    target.appBarLayout = null;
    target.layoutYears = null;
    target.layoutVersions = null;
  }
}
