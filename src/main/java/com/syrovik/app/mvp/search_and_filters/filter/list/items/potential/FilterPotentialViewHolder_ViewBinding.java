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
import app.binding.ViewFinder;

/**
 * Binds the bars, labels, step buttons and layoutMain. It also routes button_add clicks to
 * addFilter through a DebounceClickListener.
 */
public class FilterPotentialViewHolder_ViewBinding implements Unbinder {
  private FilterPotentialViewHolder target;

  private View addButton;

  @UiThread
  public FilterPotentialViewHolder_ViewBinding(final FilterPotentialViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.seekMin = ViewFinder.findRequiredViewAsType(source, R.ViewIds.seek_rating_min, "field 'seekMin'", SeekBar.class);
    target.seekMax = ViewFinder.findRequiredViewAsType(source, R.ViewIds.seek_rating_max, "field 'seekMax'", SeekBar.class);
    target.textMax = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_rating_max, "field 'textMax'", TextView.class);
    target.textMin = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_rating_min, "field 'textMin'", TextView.class);
    target.imageMinUp = ViewFinder.findRequiredViewAsType(source, R.ViewIds.image_min_up, "field 'imageMinUp'", ImageView.class);
    target.imageMinDown = ViewFinder.findRequiredViewAsType(source, R.ViewIds.image_min_down, "field 'imageMinDown'", ImageView.class);
    target.imageMaxUp = ViewFinder.findRequiredViewAsType(source, R.ViewIds.image_max_up, "field 'imageMaxUp'", ImageView.class);
    target.imageMaxDown = ViewFinder.findRequiredViewAsType(source, R.ViewIds.image_max_down, "field 'imageMaxDown'", ImageView.class);
    target.layoutMain = ViewFinder.findRequiredViewAsType(source, R.ViewIds.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
    // addButton is kept only so that unbind can detach its listener.
    view = ViewFinder.findRequiredView(source, R.ViewIds.button_add, "method 'addFilter'");
    addButton = view;
    // This anonymous listener captures target, so it is removed in unbind to drop that reference.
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
    // Unbinding twice throws. The target reference is cleared before any field is nulled.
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

    // Detaching the listener releases its hold on the holder before the button reference itself is
    // dropped.
    addButton.setOnClickListener(null);
    addButton = null;
  }
}
