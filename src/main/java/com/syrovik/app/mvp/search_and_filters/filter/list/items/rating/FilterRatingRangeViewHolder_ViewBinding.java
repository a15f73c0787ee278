/*
 * Connects a FilterRatingRangeViewHolder to its layout: each field is looked up by id in the
 * source view as a required view of the given type, and clicks on the add button go through a
 * DebounceClickListener to addFilter. unbind undoes this once, nulling the fields and removing
 * that click listener; it does not touch the arrow and seek bar listeners the holder installs
 * itself.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.rating;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class FilterRatingRangeViewHolder_ViewBinding implements Unbinder {
  private FilterRatingRangeViewHolder target;

  /**
   * Kept so unbind can remove the listener installed on it.
   */
  private View viewButtonAdd;

  @UiThread
  public FilterRatingRangeViewHolder_ViewBinding(final FilterRatingRangeViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.seekMin = Utils.findRequiredViewAsType(source, R.id.seek_rating_min, "field 'seekMin'", SeekBar.class);
    target.seekMax = Utils.findRequiredViewAsType(source, R.id.seek_rating_max, "field 'seekMax'", SeekBar.class);
    target.textMax = Utils.findRequiredViewAsType(source, R.id.text_rating_max, "field 'textMax'", TextView.class);
    target.textMin = Utils.findRequiredViewAsType(source, R.id.text_rating_min, "field 'textMin'", TextView.class);
    target.imageMinUp = Utils.findRequiredViewAsType(source, R.id.image_min_up, "field 'imageMinUp'", ImageView.class);
    target.imageMinDown = Utils.findRequiredViewAsType(source, R.id.image_min_down, "field 'imageMinDown'", ImageView.class);
    target.imageMaxUp = Utils.findRequiredViewAsType(source, R.id.image_max_up, "field 'imageMaxUp'", ImageView.class);
    target.imageMaxDown = Utils.findRequiredViewAsType(source, R.id.image_max_down, "field 'imageMaxDown'", ImageView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
    // The button is only needed as a View to carry the click listener, so no type is requested for
    // it.
    view = Utils.findRequiredView(source, R.id.button_add, "method 'addFilter'");
    viewButtonAdd = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.addFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterRatingRangeViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekMin = null;
    target.seekMax = null;
    target.textMax = null;
    target.textMin = null;
    target.imageMinUp = null;
    target.imageMinDown = null;
    target.imageMaxUp = null;
    target.imageMaxDown = null;
    target.layoutMain = null;

    viewButtonAdd.setOnClickListener(null);
    viewButtonAdd = null;
  }
}
