/*
 * Binds PlayersFragment's view fields and click handlers to a layout, and clears them again. The
 * constructor looks up each view by id in source, casts it to the field's type and assigns it to
 * the target. Any id missing from source makes the lookup throw, naming the field or method it was
 * for. Five clickable views get debouncing click listeners that call the fragment's handler
 * methods. Those views are also kept here, so unbind can remove their listeners. unbind clears the
 * target's fields and listeners, and it may be called only once.
 */
package com.syrovik.app.mvp.players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fcm.R;
import com.google.android.material.appbar.AppBarLayout;

public class PlayersFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. unbind sets this to null and uses that null to detect a
   * second call.
   */
  private PlayersFragment target;

  private View viewTextYear;

  private View viewTextVersion;

  private View viewImageYear;

  private View viewImageHistory;

  private View viewImageVersion;

  @UiThread
  public PlayersFragment_ViewBinding(final PlayersFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both the field cast and a listener.
    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressPagination = Utils.findRequiredViewAsType(source, R.id.progress_pagination, "field 'progressPagination'", ProgressBar.class);
    target.viewToolbarSpace = Utils.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    // text_year is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.text_year, "field 'textYear' and method 'onClickYear'");
    target.textYear = Utils.castView(view, R.id.text_year, "field 'textYear'", TextView.class);
    viewTextYear = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a fast double tap
    // cannot run onClickYear twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_version, "field 'textVersion' and method 'onClickVersion'");
    target.textVersion = Utils.castView(view, R.id.text_version, "field 'textVersion'", TextView.class);
    viewTextVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVersion();
      }
    });
    target.layoutYears = Utils.findRequiredViewAsType(source, R.id.layout_years, "field 'layoutYears'", LinearLayout.class);
    target.layoutVersions = Utils.findRequiredViewAsType(source, R.id.layout_versions, "field 'layoutVersions'", LinearLayout.class);
    target.textScreenPreTitle = Utils.findRequiredViewAsType(source, R.id.text_screen_pre_title, "field 'textScreenPreTitle'", TextView.class);
    target.textScreenTitle = Utils.findRequiredViewAsType(source, R.id.text_screen_title, "field 'textScreenTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.viewFilterPanelSpace = Utils.findRequiredView(source, R.id.view_filters_panel_space, "field 'viewFilterPanelSpace'");
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    target.textNoResults = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'textNoResults'", TextView.class);
    target.horizontalScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'horizontalScroll'", HorizontalScrollView.class);
    target.verticalShadow = Utils.findRequiredView(source, R.id.verticalShadow, "field 'verticalShadow'");
    target.verticalShadowRtl = Utils.findRequiredView(source, R.id.verticalShadowRtl, "field 'verticalShadowRtl'");
    // The image views have only click handlers and no fields, so they are kept here only to clear
    // their listeners later.
    view = Utils.findRequiredView(source, R.id.image_year, "method 'onClickImageYear'");
    viewImageYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImageYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_history, "method 'onClickImageHistory'");
    viewImageHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImageHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_version, "method 'onClickImageVersion'");
    viewImageVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImageVersion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayersFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.recycler = null;
    target.progressPagination = null;
    target.viewToolbarSpace = null;
    target.textYear = null;
    target.textVersion = null;
    target.layoutYears = null;
    target.layoutVersions = null;
    target.textScreenPreTitle = null;
    target.textScreenTitle = null;
    target.appBarLayout = null;
    target.imageBg = null;
    target.viewFilterPanelSpace = null;
    target.layoutMain = null;
    target.textNoResults = null;
    target.horizontalScroll = null;
    target.verticalShadow = null;
    target.verticalShadowRtl = null;

    // Removing the listeners ends their references to the target fragment.
    viewTextYear.setOnClickListener(null);
    viewTextYear = null;
    viewTextVersion.setOnClickListener(null);
    viewTextVersion = null;
    viewImageYear.setOnClickListener(null);
    viewImageYear = null;
    viewImageHistory.setOnClickListener(null);
    viewImageHistory = null;
    viewImageVersion.setOnClickListener(null);
    viewImageVersion = null;
  }
}
