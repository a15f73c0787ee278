/*
 * Binds the views of FilterTitleItemViewHolder: the constructor finds the three required views in
 * the row by id and assigns them to the holder's package-private fields, and unbind drops the
 * reference to the holder.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.title;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class FilterTitleItemViewHolder_ViewBinding implements Unbinder {
  private FilterTitleItemViewHolder target;

  @UiThread
  public FilterTitleItemViewHolder_ViewBinding(FilterTitleItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.filter_item_title_layout, "field 'rootLayout'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.filter_item_title, "field 'titleTextView'", TextView.class);
    target.titleArrowTextView = Utils.findRequiredViewAsType(source, R.id.filter_item_title_arrow, "field 'titleArrowTextView'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    this.target = null;
  }
}
