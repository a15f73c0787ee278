/*
 * Looks up the favorites fragment's three views by id in the constructor and clears them in
 * unbind, with no listeners involved.
 */
package com.syrovik.app.mvp.search_and_filters.favorites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fcm.R;

public class SearchAndFiltersFavoritesFragment_ViewBinding implements Unbinder {
  private SearchAndFiltersFavoritesFragment target;

  @UiThread
  public SearchAndFiltersFavoritesFragment_ViewBinding(SearchAndFiltersFavoritesFragment target,
      View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // A missing id or a wrong view type makes the lookup throw, with the quoted field name in the
    // message.
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'textNoData'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    SearchAndFiltersFavoritesFragment target = this.target;
    // A second unbind call throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.layoutMain = null;
    target.recyclerView = null;
    target.textNoData = null;
  }
}
