/*
 * Connects SearchAndFiltersRecentFragment to its layout by looking up the main layout, the
 * recycler and the no-results text, and clears those fields on unbind.
 */
package com.syrovik.app.mvp.search_and_filters.recent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class SearchAndFiltersRecentFragment_ViewBinding implements Unbinder {
  private SearchAndFiltersRecentFragment target;

  @UiThread
  public SearchAndFiltersRecentFragment_ViewBinding(SearchAndFiltersRecentFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or has another view type,
    // so the layout must contain all three.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'textNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAndFiltersRecentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind finds this null and throws.
    this.target = null;

    target.layoutMain = null;
    target.recyclerView = null;
    target.textNoData = null;
  }
}
