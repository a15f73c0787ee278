/*
 * Connects the trait row's layout views to the view holder's fields through required lookups, and
 * unbind nulls them again. A missing id or a wrong view type throws during construction, and the
 * ids must match those in the holder's BindView annotations.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.traits;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class FilterChooserTraitsItemViewHolder_ViewBinding implements Unbinder {
  private FilterChooserTraitsItemViewHolder target;

  @UiThread
  public FilterChooserTraitsItemViewHolder_ViewBinding(FilterChooserTraitsItemViewHolder target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'rootLayout'", RelativeLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameTextView'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterChooserTraitsItemViewHolder target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.nameTextView = null;
    target.divider = null;
    target.checkbox = null;
  }
}
