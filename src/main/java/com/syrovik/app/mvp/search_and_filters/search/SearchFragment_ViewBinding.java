/*
 * Connects SearchFragment to its layout by looking up the recycler and the no-results text, and
 * clears both fields on unbind.
 */
package com.syrovik.app.mvp.search_and_filters.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Both views are required: a missing id or wrong view type throws during binding.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textNoResults = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'textNoResults'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind finds the reference null and throws.
    this.target = null;

    target.recycler = null;
    target.textNoResults = null;
  }
}
