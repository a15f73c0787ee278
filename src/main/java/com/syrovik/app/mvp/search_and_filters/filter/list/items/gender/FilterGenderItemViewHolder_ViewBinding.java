/*
 * Connects a FilterGenderItemViewHolder to its layout. It fills layoutMain and sends clicks on the
 * two choice views to menClicked and womenClicked through DebounceClickListener. unbind reverses
 * this and may be called only once.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.gender;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class FilterGenderItemViewHolder_ViewBinding implements Unbinder {
	private FilterGenderItemViewHolder target;

	private View menView;
	private View womenView;

	@UiThread
	public FilterGenderItemViewHolder_ViewBinding(final FilterGenderItemViewHolder target, View source) {
		this.target = target;

		// The description string names the field in the error raised when the layout lacks this
		// view.
		target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
		// The choice views are kept here, not in the holder, so that unbind can detach their
		// listeners.
		menView = Utils.findRequiredView(source, R.id.filterItemMen, "method 'menClicked'");
		menView.setOnClickListener(new DebounceClickListener() {
			@Override
			public void onDebouncedClick(View view) {
				target.menClicked();
			}
		});
		womenView = Utils.findRequiredView(source, R.id.filterItemWomen, "method 'womenClicked'");
		womenView.setOnClickListener(new DebounceClickListener() {
			@Override
			public void onDebouncedClick(View view) {
				target.womenClicked();
			}
		});
	}

	@Override public void unbind() {
		FilterGenderItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first means a second unbind call fails at the check above instead of
		// running again.
		this.target = null;

		target.layoutMain = null;

		// Removing the listener drops the anonymous class, which holds a reference to the holder.
		menView.setOnClickListener(null);
		menView = null;
		womenView.setOnClickListener(null);
		womenView = null;
	}
}
