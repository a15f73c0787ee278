/*
 * Connects RecentFilterItemViewHolder to its layout: looks up the filter text and the main layout,
 * and makes a tap on the main layout call the holder's onLayoutContainer. unbind clears both
 * fields and removes that tap handler.
 */
package com.syrovik.app.mvp.search_and_filters.recent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class RecentFilterItemViewHolder_ViewBinding implements Unbinder {
  private RecentFilterItemViewHolder target;

  private View mainLayoutView;

  @UiThread
  public RecentFilterItemViewHolder_ViewBinding(final RecentFilterItemViewHolder target, View source
  ) {
    this.target = target;

    target.textFilters = Utils.findRequiredViewAsType(source, R.id.text_filters, "field 'textFilters'", TextView.class);
    View view;
    // The main layout is looked up once and serves both as the holder's field and as the click
    // target; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.main_layout, "field 'layoutMain' and method 'onLayoutContainer'");
    target.layoutMain = Utils.castView(view, R.id.main_layout, "field 'layoutMain'", ViewGroup.class);
    // Kept so unbind can detach the click handler from this same view.
    mainLayoutView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onLayoutContainer();
      }
    });
  }

  @Override
  public void unbind() {
    RecentFilterItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textFilters = null;
    target.layoutMain = null;

    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
