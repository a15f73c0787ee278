/*
 * Connects a role view holder to its layout. The constructor finds four views by id in the source
 * view and assigns them to the holder's fields, and unbind sets those fields and its own target to
 * null. A required view that is missing, or of the wrong type, makes construction fail.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.roles;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class FilterChooserRolesItemViewHolder_ViewBinding implements Unbinder {
  private FilterChooserRolesItemViewHolder target;

  @UiThread
  public FilterChooserRolesItemViewHolder_ViewBinding(FilterChooserRolesItemViewHolder target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'rootLayout'", RelativeLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameTextView'", TextView.class);
    // The divider is looked up as a plain View, with no type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterChooserRolesItemViewHolder target = this.target;
    // Only one unbind succeeds; the next line clears target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.nameTextView = null;
    target.divider = null;
    target.checkbox = null;
  }
}
