/*
 * Binds the age holder's nine views by id and routes add-button taps to addFilter through a
 * DebounceClickListener; unbind nulls the fields and detaches the button's listener. Every lookup
 * is required, so a missing id or a wrong view type fails at construction, and the button
 * reference is kept only so unbind can reach it.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.age;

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

public class FilterAgeViewHolder_ViewBinding implements Unbinder {
  private FilterAgeViewHolder target;

  /**
   * Kept so that unbind can remove the add button's listener.
   */
  private View addButton;

  @UiThread
  public FilterAgeViewHolder_ViewBinding(final FilterAgeViewHolder target, View source) {
    this.target = target;

    target.seekMin = Utils.findRequiredViewAsType(source, R.id.seek_age_min, "field 'seekMin'", SeekBar.class);
    target.seekMax = Utils.findRequiredViewAsType(source, R.id.seek_age_max, "field 'seekMax'", SeekBar.class);
    target.textMax = Utils.findRequiredViewAsType(source, R.id.text_age_max, "field 'textMax'", TextView.class);
    target.textMin = Utils.findRequiredViewAsType(source, R.id.text_age_min, "field 'textMin'", TextView.class);
    target.imageMinUp = Utils.findRequiredViewAsType(source, R.id.image_min_up, "field 'imageMinUp'", ImageView.class);
    target.imageMinDown = Utils.findRequiredViewAsType(source, R.id.image_min_down, "field 'imageMinDown'", ImageView.class);
    target.imageMaxUp = Utils.findRequiredViewAsType(source, R.id.image_max_up, "field 'imageMaxUp'", ImageView.class);
    target.imageMaxDown = Utils.findRequiredViewAsType(source, R.id.image_max_down, "field 'imageMaxDown'", ImageView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
    // Reuses the source parameter to hold the add button, so every field lookup above must come
    // first while source is still the root view.
    source = Utils.findRequiredView(source, R.id.button_add, "method 'addFilter'");
    addButton = source;
    // Taps reach addFilter only through onDebouncedClick, not through a plain click listener.
    source.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.addFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAgeViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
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

    // Clearing the listener drops the anonymous listener's reference to the holder, so the button
    // no longer keeps it reachable.
    addButton.setOnClickListener(null);
    addButton = null;
  }
}
