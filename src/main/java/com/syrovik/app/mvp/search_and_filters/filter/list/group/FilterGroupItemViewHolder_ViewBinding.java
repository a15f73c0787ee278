/*
 * Binds the group holder's outer layout, its value area and the left and right columns by id, and
 * unbind nulls all four. Each lookup is required and must be a ViewGroup, because populateValues
 * adds labels into the two columns and takes its context from the value area.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.group;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class FilterGroupItemViewHolder_ViewBinding implements Unbinder {
  private FilterGroupItemViewHolder target;

  @UiThread
  public FilterGroupItemViewHolder_ViewBinding(FilterGroupItemViewHolder target, View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
    target.layoutValuesLeft = Utils.findRequiredViewAsType(source, R.id.layout_values_left, "field 'layoutValuesLeft'", ViewGroup.class);
    target.layoutValuesRight = Utils.findRequiredViewAsType(source, R.id.layout_values_right, "field 'layoutValuesRight'", ViewGroup.class);
    target.layoutValues = Utils.findRequiredViewAsType(source, R.id.layout_values, "field 'layoutValues'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterGroupItemViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.layoutValuesLeft = null;
    target.layoutValuesRight = null;
    target.layoutValues = null;
  }
}
