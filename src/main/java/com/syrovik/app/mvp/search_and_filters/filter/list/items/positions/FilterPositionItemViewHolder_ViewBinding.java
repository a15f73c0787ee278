/*
 * Binds FilterPositionItemViewHolder's layoutMain to the filter_item_expanded view under the
 * source view, failing if that view is absent or is not a ViewGroup, and clears the field on
 * unbind. The held target is dropped first, so a second unbind throws.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.positions;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class FilterPositionItemViewHolder_ViewBinding implements Unbinder {
  private FilterPositionItemViewHolder target;

  @UiThread
  public FilterPositionItemViewHolder_ViewBinding(final FilterPositionItemViewHolder target,
      View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPositionItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
  }
}
