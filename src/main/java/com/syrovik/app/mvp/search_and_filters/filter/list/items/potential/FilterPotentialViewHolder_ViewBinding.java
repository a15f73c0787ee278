/*
 * Binds FilterPotentialViewHolder's seek bars, labels, step buttons and expanded layout to views
 * found under the source view, and sends taps on button_add to addFilter through a
 * DebounceClickListener. Each lookup fails if its id is missing or the view has another type, so
 * the layout must contain every one of them. unbind nulls the target's fields and removes the add
 * button's click listener; it clears its own target reference first, so a second unbind throws.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.potential;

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

public class FilterPotentialViewHolder_ViewBinding implements Unbinder {
  private FilterPotentialViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener set on it.
   */
  private View addButton;

  @UiThread
  public FilterPotentialViewHolder_ViewBinding(final FilterPotentialViewHolder target,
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
    view = Utils.findRequiredView(source, R.id.button_add, "method 'addFilter'");
    addButton = view;
    // The listener holds the final target parameter rather than the field, so it keeps calling
    // addFilter until unbind removes it.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.addFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPotentialViewHolder target = this.target;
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

    addButton.setOnClickListener(null);
    addButton = null;
  }
}
