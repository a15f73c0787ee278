/*
 * Binds FilterIntlReputationItemViewHolder's five rating TextViews and its expanded layout to
 * views found under the source view, and clears those fields again on unbind. unbind drops its own
 * target reference first, so a second call throws instead of clearing twice.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.intl_reputation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class FilterIntlReputationItemViewHolder_ViewBinding implements Unbinder {
  private FilterIntlReputationItemViewHolder target;

  @UiThread
  public FilterIntlReputationItemViewHolder_ViewBinding(
      FilterIntlReputationItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another type, so the layout must
    // contain all six ids.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text5'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterIntlReputationItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.layoutMain = null;
  }
}
