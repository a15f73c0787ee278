/*
 * Binds FilterStatsItemViewHolder's recycler field to the recycler_stats view and fails if the
 * layout lacks that view. unbind clears the field, and a second unbind throws because target is
 * nulled first.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.stats;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class FilterStatsItemViewHolder_ViewBinding implements Unbinder {
  private FilterStatsItemViewHolder target;

  @UiThread
  public FilterStatsItemViewHolder_ViewBinding(FilterStatsItemViewHolder target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_stats, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterStatsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
