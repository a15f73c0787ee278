/*
 * Connects a FilterGrowthViewHolder to its layout by filling its nine view fields and sending
 * add-button clicks to addFilter through DebounceClickListener. Only the add button gets a
 * listener here, because the holder attaches the seek-bar and arrow listeners itself on each bind.
 * unbind nulls every field and detaches the add-button listener. A second call throws.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.growth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class FilterGrowthViewHolder_ViewBinding implements Unbinder {
	private FilterGrowthViewHolder target;

	private View addButton;

	@UiThread
	public FilterGrowthViewHolder_ViewBinding(final FilterGrowthViewHolder target, View source) {
		this.target = target;

		// Each lookup fails with an error naming the field if the layout lacks that id or the view
		// has a different type.
		target.seekMin = Utils.findRequiredViewAsType(source, R.id.seek_rating_min, "field 'seekMin'", SeekBar.class);
		target.seekMax = Utils.findRequiredViewAsType(source, R.id.seek_rating_max, "field 'seekMax'", SeekBar.class);
		target.textMax = Utils.findRequiredViewAsType(source, R.id.text_rating_max, "field 'textMax'", TextView.class);
		target.textMin = Utils.findRequiredViewAsType(source, R.id.text_rating_min, "field 'textMin'", TextView.class);
		target.imageMinUp = Utils.findRequiredViewAsType(source, R.id.image_min_up, "field 'imageMinUp'", ImageView.class);
		target.imageMinDown = Utils.findRequiredViewAsType(source, R.id.image_min_down, "field 'imageMinDown'", ImageView.class);
		target.imageMaxUp = Utils.findRequiredViewAsType(source, R.id.image_max_up, "field 'imageMaxUp'", ImageView.class);
		target.imageMaxDown = Utils.findRequiredViewAsType(source, R.id.image_max_down, "field 'imageMaxDown'", ImageView.class);
		target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
		// The add button has no field in the holder; it is kept here only so unbind can remove its
		// listener.
		addButton = Utils.findRequiredView(source, R.id.button_add, "method 'addFilter'");
		addButton.setOnClickListener(new DebounceClickListener() {
			@Override
			public void onDebouncedClick(View view) {
				target.addFilter();
			}
		});
	}

	@Override public void unbind() {
		FilterGrowthViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any repeated unbind hit the exception above.
		this.target = null;

		// After this, holder methods that touch views, such as setupSeekBars, restoreRange and
		// addFilter, must not run.
		target.seekMin = null;
		target.seekMax = null;
		target.textMax = null;
		target.textMin = null;
		target.imageMinUp = null;
		target.imageMinDown = null;
		target.imageMaxUp = null;
		target.imageMaxDown = null;
		target.layoutMain = null;

		// Detaching the listener releases the anonymous class, which holds a reference to the
		// holder.
		addButton.setOnClickListener(null);
		addButton = null;
	}
}
