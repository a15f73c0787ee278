/*
 * Shows two gender choices in a filter list row and renders the chosen one in bold with a
 * theme-dependent highlight color. The constructor registers the holder as the presenter's view.
 * On each bind, a ProxyPresenter listener is kept and the presenter is attached to its delegate
 * before the presenter binds data. Tapping a choice builds a GenderFilter for "man" or "woman",
 * passes it to the kept proxy if there is one, and then asks the presenter to bind data again.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.gender;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.filter2.GenderFilter;
import app.list.ItemClickListener;
import app.listener.ProxyPresenter;
import app.ui.base.BaseViewHolder;

import gender.FilterGenderPresenter;
import gender.FilterGenderView;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

public class FilterGenderItemViewHolder extends BaseViewHolder<FilterGenderView> {
	private FilterGenderPresenter presenter = new FilterGenderPresenter();
	/**
	 * Stays null until a bind receives a ProxyPresenter; while null, selectGender builds a filter
	 * but never delivers it.
	 */
	private ProxyPresenter filterItem;
	/**
	 * Both color fields are rewritten on every applyTextStyle call from the current theme flag, so
	 * a theme switch is picked up on the next highlight.
	 */
	private int selectedColorRes;
	private int unselectedColorRes;

	@BindView(R.id.filter_item_expanded)
	ViewGroup layoutMain;

	public FilterGenderItemViewHolder(View itemView) {
		super(itemView);
		presenter.setView(this);
	}

	@Override
	public void bind(FilterGenderView view, final int position, ItemClickListener listener) {
		super.bind(view, position, listener);

		// listen to filter event
		if (listener instanceof ProxyPresenter) {
			filterItem = (ProxyPresenter) listener;
			presenter.attach(filterItem.getDelegate());
		}

		presenter.bindData();
	}

	@OnClick(R.id.filterItemMen)
	void menClicked() {
		selectGender("man");
	}

	@OnClick(R.id.filterItemWomen)
	void womenClicked() {
		selectGender("woman");
	}

	protected void selectGender(String g) {
		GenderFilter filter = new GenderFilter(g);
		if (filterItem != null) {
			filterItem.addItem(filter);
		}
		// Runs whether or not the filter was delivered, so the row is refreshed after every tap.
		presenter.bindData();
	}

	/**
	 * Any value other than "man" or "woman", including null, clears the highlight on both labels.
	 */
	public void highlightGender(String g) {
		if ("man".equals(g)) {
			applyTextStyle(R.id.text_men, true);
			applyTextStyle(R.id.text_women, false);
		} else if ("woman".equals(g)) {
			applyTextStyle(R.id.text_men, false);
			applyTextStyle(R.id.text_women, true);
		} else {
			applyTextStyle(R.id.text_men, false);
			applyTextStyle(R.id.text_women, false);
		}
	}

	private void applyTextStyle(int viewId, boolean selected) {
		if (GlobalActivity.getInstance().isDarkTheme()) {
			selectedColorRes = R.color.filter_selection_dk;
			unselectedColorRes = R.color.text_primary_dk;
		} else {
			selectedColorRes = R.color.filter_selection_lt;
			unselectedColorRes = R.color.text_primary_lt;
		}
		// The label is looked up inside layoutMain, so this needs the view binding in place.
		TextView textView = layoutMain.findViewById(viewId);
		if (selected) {
			textView.setTextColor(App.getColorOrTransparent(selectedColorRes));
			textView.setTypeface(null, Typeface.BOLD);
		} else {
			textView.setTextColor(App.getColorOrTransparent(unselectedColorRes));
			textView.setTypeface(null, Typeface.NORMAL);
		}
	}

}
