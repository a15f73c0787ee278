/*
 * Wires the contract filter holder's four container fields to views found by id under the given
 * root, and sets them back to null on unbind.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.contract;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fcm.R;

public class FilterContractItemViewHolder_ViewBinding implements Unbinder {
  private FilterContractItemViewHolder target;

  @UiThread
  public FilterContractItemViewHolder_ViewBinding(FilterContractItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view found is of another
    // type.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
    target.layoutValuesLeft = Utils.findRequiredViewAsType(source, R.id.layout_values_left, "field 'layoutValuesLeft'", ViewGroup.class);
    target.layoutValuesRight = Utils.findRequiredViewAsType(source, R.id.layout_values_right, "field 'layoutValuesRight'", ViewGroup.class);
    target.layoutValues = Utils.findRequiredViewAsType(source, R.id.layout_values, "field 'layoutValues'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterContractItemViewHolder target = this.target;
    // Only one unbind per binding is allowed; a second call throws because target was already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.layoutValuesLeft = null;
    target.layoutValuesRight = null;
    target.layoutValues = null;
  }
}
