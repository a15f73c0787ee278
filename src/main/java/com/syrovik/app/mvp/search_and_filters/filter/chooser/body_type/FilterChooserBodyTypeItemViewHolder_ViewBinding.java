/*
 * Binds the body-type row holder's views by id and clears them again on unbind. The root layout
 * and name text are required, while the divider is optional and stays null when the layout lacks
 * it.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.body_type;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.fcm.R;

public class FilterChooserBodyTypeItemViewHolder_ViewBinding implements Unbinder {
  private FilterChooserBodyTypeItemViewHolder target;

  @UiThread
  public FilterChooserBodyTypeItemViewHolder_ViewBinding(FilterChooserBodyTypeItemViewHolder target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'rootLayout'", RelativeLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameTextView'", TextView.class);
    target.divider = Utils.findOptionalViewAsType(source, R.id.divider, "field 'divider'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterChooserBodyTypeItemViewHolder target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.nameTextView = null;
    target.divider = null;
  }
}
