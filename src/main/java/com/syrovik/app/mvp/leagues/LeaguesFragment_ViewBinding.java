/*
 * Connects LeaguesFragment's fields to views found by id in its layout and wires three clickable
 * views to their handlers. The clear icon calls onImageClear, the year text calls onClickYear and
 * the year icon calls onClickImageYear, each through a DebounceClickListener. unbind nulls the
 * fragment's fields and removes the listeners, and it may be called only once.
 */
package com.syrovik.app.mvp.leagues;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fcm.R;
import com.google.android.material.appbar.AppBarLayout;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class LeaguesFragment_ViewBinding implements Unbinder {
  private LeaguesFragment target;

  private View imageClearView;

  private View textYearView;

  private View imageYearView;

  @UiThread
  public LeaguesFragment_ViewBinding(final LeaguesFragment target, View source) {
    this.target = target;

    // Each required lookup throws, quoting the field or method description, if the id is absent or
    // the view has the wrong type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'textNoData'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.textScreenTitle = Utils.findRequiredViewAsType(source, R.id.text_screen_title, "field 'textScreenTitle'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // A view that is both a field and a click target is found once, cast to the field's type, and
    // kept so its listener can be removed later.
    View view = Utils.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onImageClear'");
    target.imageClear = Utils.castView(view, R.id.image_clear, "field 'imageClear'", ImageView.class);
    imageClearView = view;
    imageClearView.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.onImageClear();
      }
    });

    // The local view variable is reused here; imageClearView already holds the previous view.
    view = Utils.findRequiredView(source, R.id.text_year, "field 'textYear' and method 'onClickYear'");
    target.textYear = Utils.castView(view, R.id.text_year, "field 'textYear'", TextView.class);
    textYearView = view;
    textYearView.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.onClickYear();
      }
    });

    target.layoutYears = Utils.findRequiredViewAsType(source, R.id.layout_years, "field 'layoutYears'", LinearLayout.class);
    // The year icon is not a field; only its click handler is bound, and imageYearView keeps it.
    imageYearView = Utils.findRequiredView(source, R.id.image_year, "method 'onClickImageYear'");
    imageYearView.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.onClickImageYear();
      }
    });
  }

  @Override
  public void unbind() {
    LeaguesFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.textNoData = null;
    target.appBarLayout = null;
    target.imageBg = null;
    target.textScreenTitle = null;
    target.editSearch = null;
    target.imageClear = null;
    target.textYear = null;
    target.layoutYears = null;

    // Removing the listeners stops the views from holding the fragment through their anonymous
    // click handlers.
    imageClearView.setOnClickListener(null);
    imageClearView = null;
    textYearView.setOnClickListener(null);
    textYearView = null;
    imageYearView.setOnClickListener(null);
    imageYearView = null;
  }
}
