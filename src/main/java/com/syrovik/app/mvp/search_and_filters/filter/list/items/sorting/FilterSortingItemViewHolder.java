/*
 * Renders the sort section of the filter list: a fixed row of eight sort buttons plus a grid of
 * stat columns built from a list of SortOption values. A SortingPresenter made in the constructor
 * is linked to this holder, and bind connects it to the delegate of a ProxyPresenter listener
 * before asking it to bind data. Tapping a button or a column turns its key and title into a
 * SortFilter passed to that listener's addItem. selectSortKey recolors buttons and columns so the
 * one matching the current key is bold in the selection color and the rest are plain.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.sorting;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import app.api.model.SortOption;

import app.ui.base.BaseViewHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.CommonTextAndIcon;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.List;

import sorting.SortingItemModel;

import app.list.ItemClickListener;

import app.util.PlayerViewHelper;

import app.filter2.SortFilter;

import app.listener.ProxyPresenter;

import sorting.SortingPresenter;

public class FilterSortingItemViewHolder extends BaseViewHolder<SortingItemModel> {
	@BindView(R.id.filter_item_expanded) ViewGroup rootLayout;
	@BindView(R.id.layout_stat_columns) GridLayout layoutStatColumns;

	/**
	 * Parallel to statKeys: the button at index i sorts by statKeys[i], so both arrays must keep
	 * the same order and length (eight), which selectSortKey relies on; for example, index 5 pairs
	 * button_player with "height".
	 */
	private static final int buttonIds[] = {
		      R.id.button_ovr,
			  R.id.button_pot,
			  R.id.button_gro,
			  R.id.button_age,
			  R.id.button_value,
		      R.id.button_player,
			  R.id.button_likes,
			  R.id.button_igs
	};
	private static String statKeys[] = {"overallrating", "potential", "growth", "age", "value", "height", "likes", "igs"};

	private SortingPresenter presenter;
	private ProxyPresenter listener;
	/**
	 * Static, so every instance shares it: setStats sets it from the latest option list and
	 * styleStatColumn divides the grid width by it; it starts at 5.
	 */
	private static int columnCount = 5;

	public FilterSortingItemViewHolder(View view) {
		super(view);

		// The presenter is tied to this holder once per holder, and bind later links it to the
		// list's delegate.
		presenter = new SortingPresenter();
		presenter.attachViewHolder(this);
	}

	@Override public void bind(SortingItemModel data, int position, ItemClickListener listener) {
		super.bind(data, position, listener);

		// Only a ProxyPresenter listener can receive sort filters; with any other listener the
		// field keeps its previous value (null on the first bind), and emitSort then sends
		// nothing.
		if(listener instanceof ProxyPresenter) {
			this.listener = (ProxyPresenter) listener;
			presenter.attach(this.listener.getDelegate());
		}
		presenter.bindData();
	}

	/**
	 * Puts a button back to the plain text color for the current theme and drops bold; selectIcon
	 * is the counterpart that applies the selection color.
	 */
	private void unselectIcon(int iconView) {
		CommonTextAndIcon button = rootLayout.findViewById(iconView);
		if(GlobalActivity.getInstance().isDarkTheme()) {
			button.setColor(App.getColorOrTransparent(R.color.text_primary_lt));
		}else {
			button.setColor(App.getColorOrTransparent(R.color.text_primary_dk));
		}
		button.setBold(false);
	}

	private void selectIcon(int iconView) {
		CommonTextAndIcon button = rootLayout.findViewById(iconView);
		if(GlobalActivity.getInstance().isDarkTheme()) {
			button.setColor(App.getColorOrTransparent(R.color.filter_selection_lt));
		}else {
			button.setColor(App.getColorOrTransparent(R.color.filter_selection_dk));
		}
		button.setBold(true);
	}

	/**
	 * Same styling as unselectIcon and selectIcon, but for the plain TextView columns, with bold
	 * set through PlayerViewHelper.
	 */
	private void unselectText(TextView text) {
		if(GlobalActivity.getInstance().isDarkTheme()) {
			text.setTextColor(App.getColorOrTransparent(R.color.text_primary_lt));
		}else{
			text.setTextColor(App.getColorOrTransparent(R.color.text_primary_dk));
		}
		PlayerViewHelper.setBoldText(text, false);
	}

	private void selectText(TextView text) {
		if(GlobalActivity.getInstance().isDarkTheme()) {
			text.setTextColor(App.getColorOrTransparent(R.color.filter_selection_lt));
		}else{
			text.setTextColor(App.getColorOrTransparent(R.color.filter_selection_dk));
		}
		PlayerViewHelper.setBoldText(text, true);
	}

	private void styleStatColumn(TextView text) {
		// Column width is the grid width split evenly over columnCount, minus 8dp to leave room
		// for the 4dp left and right margins set below; for example, a 500px grid over 5 columns
		// gives 100px before that subtraction. setStats posts this call so that getWidth() is read
		// after layout.
		int width = (int) (Math.round( (float)layoutStatColumns.getWidth() / (float)columnCount) - PlayerViewHelper.dpToPx((float)8));
		if(GlobalActivity.getInstance().isDarkTheme()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				text.setTextAppearance(R.style.TextFilterStatColumnLight);
			}else{
				text.setTextAppearance(text.getContext(), R.style.TextFilterStatColumnLight);
			}
			text.setBackground(App.getDrawableById(R.drawable.bg_frame_dark));
		}else{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				text.setTextAppearance(R.style.TextFilterStatColumnLight);
			}else{
				text.setTextAppearance(text.getContext(), R.style.TextFilterStatColumnLight);
			}
			text.setBackground(App.getDrawableById(R.drawable.bg_frame_light));
		}
		text.setGravity(Gravity.CENTER);
		PlayerViewHelper.setMarginsDp(text, 4, 2, 4, 2);
		PlayerViewHelper.setPaddingDp(text, 0, 4, 0, 4);

		// Layout params exist only once the view has been added to the grid, which setStats does
		// before it posts this call.
		ViewGroup.LayoutParams params = text.getLayoutParams();
		params.width = width;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		text.setLayoutParams(params);
	}

	public void setStats(List<SortOption> items) {
		// An empty or null list hides the grid and leaves its old children in place.
		if(items == null || items.size() == 0) {
			layoutStatColumns.setVisibility(View.GONE);
			return;
		}
		// A list with the same number of options as columns already shown is treated as unchanged,
		// so labels and keys are not rebuilt even if they differ.
		if(layoutStatColumns.getChildCount() == items.size()) {
			return;
		}

		layoutStatColumns.removeAllViews();
		layoutStatColumns.setVisibility(View.VISIBLE);

		// Column count follows the list size: 1 option gives 2 columns, 2 to 4 options give one
		// column each (3 gives 3), and 5 or more wrap at 5 per row (7 gives rows of 5 and 2).
		if (items.size() < 2) {
			columnCount = 2;
		}else if(items.size() < 5) {
			columnCount = items.size();
		}else{
			columnCount = 5;
		}
		layoutStatColumns.setColumnCount(columnCount);

		for(final SortOption item : items) {
			TextView column = new TextView(layoutStatColumns.getContext());
			// The key is stored as the tag so that updateColumnSelection can match columns against
			// the selected sort key.
			column.setTag(item.getKey());
			column.setText(item.getLabel());
			column.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					emitSort(item.getKey(), item.getTitle());
				}
			});

			layoutStatColumns.addView(column);
			// Styling is posted so it runs after the grid has been laid out and getWidth() reports
			// its real size.
			column.post(() -> decorateSelectedColumn(column));
		}
	}

	/**
	 * Each button sends its fixed key with a localized title; the keys are the same strings as in
	 * statKeys.
	 */
	@OnClick(R.id.button_ovr) void onOvr() {
		emitSort("overallrating", App.getStringById(R.string.players_ovr_title));
	}

	@OnClick(R.id.button_pot) void onPot() {
		emitSort("potential", App.getStringById(R.string.players_pot_title));
	}

	@OnClick(R.id.button_gro) void onGro() {
		emitSort("growth", App.getStringById(R.string.players_gro_title));
	}

	@OnClick(R.id.button_age) void onAge() {
		emitSort("age", App.getStringById(R.string.players_age_title));
	}

	@OnClick(R.id.button_value) void onValue() {
		emitSort("value", App.getStringById(R.string.players_value_title));
	}

	@OnClick(R.id.button_player) void onPlayer() {
		emitSort("height", App.getStringById(R.string.players_player_title));
	}

	@OnClick(R.id.button_likes) void onLikes() {
		emitSort("likes", App.getStringById(R.string.players_likes_title));
	}

	@OnClick(R.id.button_igs) void onIgs() {
		emitSort("igs", App.getStringById(R.string.players_igs_title));
	}

	/**
	 * Every button is set one way or the other, so a key matching none of statKeys leaves all
	 * eight plain; the columns are then matched by tag.
	 */
	public void selectSortKey(String sortKey) {
		for(int i=0; i<statKeys.length; ++i) {
			if(statKeys[i].equals(sortKey)) {
				selectIcon(buttonIds[i]);
			}else{
				unselectIcon(buttonIds[i]);
			}
		}
		updateColumnSelection(sortKey);
	}

	private void updateColumnSelection(final String sortKey) {
		for(int i=0; i<layoutStatColumns.getChildCount(); ++i) {
			final TextView textView = (TextView) layoutStatColumns.getChildAt(i);
			if(textView.getTag().equals(sortKey)) {
				// Posted, like the styling in setStats, so on a newly added column this queues
				// behind the posted styleStatColumn call on the same view.
				textView.post(() -> highlightColumn(textView));
			}else{
				textView.post(() -> dimColumn(textView));
			}
		}
	}

	/**
	 * Nothing is sent until bind has received a ProxyPresenter.
	 */
	private void emitSort(String key, String title) {
		SortFilter filter = new SortFilter(key, title);
		if(listener != null) {
			listener.addItem(filter);
		}
	}

	private void highlightColumn(TextView col) {
		selectText(col);
	}

	private void dimColumn(TextView col) {
		unselectText(col);
	}

	private void decorateSelectedColumn(final TextView newTextView) {
		styleStatColumn(newTextView);
	}
}
