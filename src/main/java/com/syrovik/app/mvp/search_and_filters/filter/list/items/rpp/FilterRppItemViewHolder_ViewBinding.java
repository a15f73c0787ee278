/*
 * Binds layoutMain and layoutRanges of a FilterRppItemViewHolder to views in the source view, and
 * sets both back to null on unbind.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.rpp;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class FilterRppItemViewHolder_ViewBinding implements Unbinder {
  private FilterRppItemViewHolder target;

  @UiThread
  public FilterRppItemViewHolder_ViewBinding(FilterRppItemViewHolder target, View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
    target.layoutRanges = Utils.findRequiredViewAsType(source, R.id.layout_ranges, "field 'layoutRanges'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FilterRppItemViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.layoutRanges = null;
  }
}
