/*
 * Connects a nation view holder to its layout. The constructor finds four views by id in the
 * source view and assigns them to the holder's fields, and unbind sets those fields and its own
 * target to null. A required view that is missing, or of the wrong type, makes the lookup fail
 * during construction.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.nation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class FilterChooserNationItemViewHolder_ViewBinding implements Unbinder {

  private FilterChooserNationItemViewHolder target;

  @UiThread
  public FilterChooserNationItemViewHolder_ViewBinding(FilterChooserNationItemViewHolder target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.item_filter_nation_layout, "field 'rootLayout'", RelativeLayout.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.item_filter_nation_photo, "field 'iconImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_filter_nation_name, "field 'nameTextView'", TextView.class);
    // The divider is looked up as a plain View, with no type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterChooserNationItemViewHolder target = this.target;
    // Only the first unbind succeeds; clearing target below makes a repeated call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.iconImageView = null;
    target.nameTextView = null;
    target.divider = null;
  }
}
