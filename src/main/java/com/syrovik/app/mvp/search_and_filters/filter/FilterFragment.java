/*
 * Runs the filter screen: a RecyclerView of expandable filter sections and a flow of removable
 * labels for the filters chosen so far. FilterPresenter, attached in onViewCreated, feeds it
 * through setItems, setFilters, addFilter and removeFilter. Every change to the filters list goes
 * through refreshAddedFilters, which rebuilds the labels, shows or hides the save button, notifies
 * registered observers and redraws the selected section. Section selection arrives through the
 * activity-wide FilterViewModel and inserts that section's content below it. Apply hands the list
 * to the presenter, and the save dialog stores it under a name as a FilterGroup.
 */
package com.syrovik.app.mvp.search_and_filters.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.FlowLayout;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.filter2.FilterGroup;
import app.filter2.FilterItem;
import app.filter2.PositionFilter;
import app.filter2.RatioFilter;
import app.list.ItemListAdapter;
import app.list.ListItem;
import app.listener.ProxyPresenter;
import app.prefs.AppRepository;
import sections.ExpandableFilterItem;
import app.util.PlayerViewHelper;
import dialogs.DialogManager;

import java.util.ArrayList;
import java.util.List;

import filtering.FilterObserver;
import filtering.FilterPresenter;
import filtering.FilterRemoveListener;
import filtering.FilterSelectionListener;
import filtering.FilterViewModel;

import base.BaseFragment;

public class FilterFragment extends BaseFragment implements FilterSelectionListener {

	/**
	 * Whether to scroll to the content inserted after a selected section.
	 */
	private boolean scrollOnSelect = false;

	/**
	 * Holds the last section passed to onItemSelected; scrollToSelected and refreshSelectedItem
	 * act on it only while the adapter still holds it.
	 */
	private ExpandableFilterItem selectedItem;

	private ArrayList<FilterObserver> observers = new ArrayList<>();

	/**
	 * setFilters replaces this with the caller's own list object, which addFilter, removeFilter
	 * and toggleFilter then change in place.
	 */
	private List<FilterItem> filters = new ArrayList<>();

	// MARK: - SubViews

	@BindView(R.id.filter_items_list) RecyclerView itemsRecyclerView;
	@BindView(R.id.no_filters_text_view) TextView noFiltersTextView;
	@BindView(R.id.filters_added_flow_container) FlowLayout addedFiltersContainer;
	@BindView(R.id.layout_main) ViewGroup layoutMain;
	@BindView(R.id.view_keyboard_up) View viewKeyboardUp;
	@BindView(R.id.image_save_filter) ImageView imageSaveFilter;

	// MARK: - Injected

	AppRepository favoritesPresenter;
	DialogManager dialogHelper;

	// MARK: - Variables

	protected ItemListAdapter adapter;

	private LinearLayoutManager layoutManager;

	// MARK: - Presenter

	private FilterPresenter presenter;

	{
		// Runs when the fragment object is built, before onCreate, so the presenter already exists
		// for every later lifecycle callback.
		presenter = new FilterPresenter();
		App.getAppComponent().inject(this);
	}

	/**
	 * Listener which reacts if one of added filters has been removed
	 */
	FilterRemoveListener filterListener = new FilterRemoveListener() {
		@Override
		public void onRemove(FilterItem filter) {
			removeFilter(filter);
		}
	};


	// MARK: - Public

	@Override
	public void registerObserver(FilterObserver observer) {
		// Duplicates, judged by equals, are ignored, so each observer is notified once per change.
		if (observers.contains(observer)) {
			return;
		}

		observers.add(observer);
	}

	@Override
	public void unregisterObserver(FilterObserver observer) {
		observers.remove(observer);
	}

	@Override
	public void sendEvent(Object event) {
		presenter.dispatchEvent(event);
	}

	// MARK: - Lifecycle

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getActivity() != null) {
			// The view model is scoped to the activity, so selection events raised elsewhere in
			// that activity reach onItemSelected. onDestroy clears the listener so the
			// longer-lived view model stops holding this fragment.
			FilterViewModel filterViewModel = ViewModelProviders.of(getActivity()).get(FilterViewModel.class);
			filterViewModel.setSelectionListener(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		return inflater.inflate(R.layout.fragment_filter, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Views must be bound first: setupRecycler uses itemsRecyclerView. The presenter is
		// attached and started only once the adapter exists, because setItems calls the adapter
		// without a null check.
		ButterKnife.bind(this, view);

		setupRecycler();
		presenter.attach(this);

		presenter.start();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Detached here because the bound views are gone once the view is destroyed.
		presenter.detach();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (getActivity() != null) {
			FilterViewModel filterViewModel = ViewModelProviders.of(getActivity()).get(FilterViewModel.class);
			filterViewModel.setSelectionListener(null);
		}
	}

	// MARK: - Actions

	@OnClick(R.id.image_save_filter) void onButtonSaveToFavorite() {
		presenter.saveToFavorites();
	}

	@OnClick(R.id.reset_filter_button) void onResetPressed() {
		presenter.reset();
	}

	@OnClick(R.id.apply_filter_button) void onApplyPressed() {
		presenter.applyFilters(filters);
	}

	@OnClick(R.id.image_save_filter) void onSaveFavoriteFilter() {

		String title = App.getStringById(R.string.filters_save_title);
		String hint = App.getStringById(R.string.filters_name);
		String cancel = App.getStringById(R.string.word_cancel);
		String confirm = App.getStringById(R.string.word_save);

		dialogHelper.showMessageDialog(title, hint, "", confirm, cancel,
				new DialogManager.ListCallback() {
					@Override
					public void onItemChosen(String value) {
						// The whole name must consist of characters from the listed class, and an
						// empty name also passes because of the star. A rejected name saves
						// nothing; the keyboard is hidden and an error snackbar is shown instead.
						if (value.matches("[A-Za-z_0-9@./!#$%^&*()+-=?:,|<> ]*")) {

							// The group is built from the filters field as it is when the dialog
							// returns.
							FilterGroup filterGroup = new FilterGroup(value, filters);
							favoritesPresenter.addRecentEntry(filterGroup);

						} else {

							GlobalActivity.getInstance().hideKeyboard();
							GlobalActivity.getInstance().showSnackbarOnDrawer(
									App.getStringById(R.string.filters_name_error),
									328);
						}
					}

					@Override
					public void onDismissed() {

					}
				});
	}

	// MARK: - Methods

	private void removeFirstNonSection() {
		// Removes the first item that is not a section, which is the content onItemSelected
		// inserted; the loop stops right after the removal.
		for (ListItem item : adapter.getItems()) {
			if (!(item instanceof ExpandableFilterItem)) {
				adapter.removeItemAt(adapter.getItems().indexOf(item));
				break;
			}
		}
	}

	private void setupRecycler() {
		adapter = new ItemListAdapter(new ProxyPresenter(this));
		itemsRecyclerView.setAdapter(adapter);

		// Kept in a field so scrollToSelected can scroll with an offset.
		layoutManager = new LinearLayoutManager(getContext());
		itemsRecyclerView.setLayoutManager(layoutManager);
	}

	/**
	 * Collapses every section except the one at indexException, and skips non-section items.
	 * Example: with sections at 0 and 2 and content at 1, an index of 0 leaves only section 0
	 * expanded.
	 */
	private void deselectOthers(int indexException) {
		for (int i = 0; i < adapter.getItemCount(); i++) {
			if (adapter.getItem(i) instanceof ExpandableFilterItem
					&& i != indexException) {
				((ExpandableFilterItem)adapter.getItem(i)).
						setExpanded(false);
			}
		}
	}

	private void notifyFilterObservers() {
		for (FilterObserver observer : observers) {
			observer.onFiltersChanged();
		}
	}

	private void updateFilterVisibility() {
		// This is a one-way switch: it moves from the empty-state text to the container only while
		// the container is GONE, and nothing here hides the container again.
		if (addedFiltersContainer.getVisibility() == View.GONE) {
			noFiltersTextView.setVisibility(View.GONE);
			addedFiltersContainer.setVisibility(View.VISIBLE);
		}
	}

	private void refreshAddedFilters() {
		// All labels are rebuilt from the list on every change.
		addedFiltersContainer.removeAllViews();
		for (FilterItem filterItem : filters) {
			AddedFilterView addedFilterView = new AddedFilterView(getContext());
			// The tag is set before bind so a label's click hands back the very FilterItem object,
			// which removeFilter matches first by identity.
			addedFilterView.setTag(filterItem);
			addedFilterView.bind(filterItem.getLabel(), filterListener);
			addedFiltersContainer.addView(addedFilterView);
		}

		// Show or hide save-filter button
		imageSaveFilter.setVisibility(filters.size() == 0 ? View.GONE : View.VISIBLE);

		// Observers hear of the change only after the labels and the save button reflect it.
		notifyFilterObservers();

		refreshSelectedItem();
	}

	private void refreshSelectedItem() {
		if (selectedItem == null) {
			return;
		}

		if (!adapter.getItems().contains(selectedItem)) {
			return;
		}

		// The whole list is redrawn only for a selected section whose key equals
		// FilterPresenter.SECTION_TYPE.
		if (selectedItem.getKey().equals(FilterPresenter.SECTION_TYPE)) {
			adapter.notifyDataSetChanged();
		}
	}

	// MARK: - FilterInterface

	@Override
	public void removeFilter(FilterItem filter) {
		if (filter == null) {
			return;
		}

		// Tracked items are removed through PlayerViewHelper. Other filters are removed by
		// identity, else by exact class, ratio filters also by type as in addFilter.
		if (PlayerViewHelper.isTrackedItem(filter)) {
			PlayerViewHelper.removeSameItem(filters, filter);
			refreshAddedFilters();
			return;
		}

		for (int j = 0; j < filters.size(); j++) {
			if (filters.get(j) == filter) {
				filters.remove(j);
				refreshAddedFilters();
				return;
			}
		}

		// Otherwise remove the first added filter of the same class
		Class filterClass = filter.getClass();
		for (FilterItem item : filters) {
			if (filterClass.equals(item.getClass())
					&& (!(filter instanceof RatioFilter) || item.getType().equals(filter.getType()))) {
				// Removing inside the for-each works only because the loop breaks right after. It
				// goes by identity: equals would match the first ratio filter of any type.
				filters.removeIf(added -> added == item);
				refreshAddedFilters();
				break;
			}
		}
	}

	/**
	 * A match is found by class name and value equality, not by object. Example: adding a tracked
	 * filter with the same class and value as a stored one removes the stored one, while a
	 * different value is appended.
	 */
	private void toggleFilter(FilterItem filter) {
		int index = -1;
		for (int j = 0; j < filters.size(); j++) {
			if (filters.get(j).getClass().getName().equals(filter.getClass().getName())
					&& filters.get(j).getValue().equals(filter.getValue())) {
				index = j;
				break;
			}
		}

		if (index == -1) {
			filters.add(filter);
		} else {
			filters.remove(index);
		}

		refreshAddedFilters();
	}

	@Override
	public void addFilter(FilterItem filter) {
		// A null list left by an earlier setFilters is replaced with an empty one here.
		if (filters == null) {
			filters = new ArrayList<>();
		}

		// Special cases for tracked players
		if (PlayerViewHelper.isTrackedItem(filter)) {
			toggleFilter(filter);
			return;
		}

		int index;

		// Ratio filters keep at most one entry per type, so a new ratio filter of an existing type
		// takes that entry's slot. Other filters are found with indexOf, so equals decides the
		// match.
		if (filter instanceof RatioFilter) {
			index = -1;
			// Ratio filters are matched by type
			for (int j = 0; j < filters.size(); j++) {
				if (filters.get(j) instanceof RatioFilter
						&& filters.get(j).getType().equals(filter.getType())) {
					index = j;
					break;
				}
			}
		} else {
			index = filters.indexOf(filter);
		}

		if (index == -1) {
			filters.add(filter);
			refreshAddedFilters();
			return;
		}

		// A matching position filter is not replaced: the stored object toggles the incoming
		// filter's value, and the incoming object is not kept.
		if (filter instanceof PositionFilter) {
			// Toggle position
			PositionFilter stored = (PositionFilter) filters.get(index);
			stored.togglePosition(filter.getValue());
		} else {
			// Replace existing
			filters.set(index, filter);
		}

		refreshAddedFilters();
	}

	@Override
	public void setItems(List<ListItem> items) {
		// Null means no items, so the adapter is cleared rather than left unchanged.
		if (items == null) {
			items = new ArrayList<>();
		}

		this.adapter.updateItems(items);
	}

	@Override
	public void setFilters(List<FilterItem> filters) {
		this.filters = filters;

		// Visibility is switched before the rebuild so the labels land in a visible container.
		updateFilterVisibility();
		refreshAddedFilters();
	}

	@Override
	public void scrollToSelected() {
		if (selectedItem == null) {
			return;
		}

		if (!adapter.getItems().contains(selectedItem)) {
			return;
		}

		// An offset of 0 puts the selected section at the top of the list.
		layoutManager.scrollToPositionWithOffset(
				adapter.getItems().indexOf(selectedItem), 0);
	}

	@Override
	public void sendText(String text) {
		presenter.search(text);
	}

	@Override
	public void closeFilters() {
		// Pops this fragment's own child back stack, not the activity's.
		getChildFragmentManager().popBackStack();
	}

	@Override
	public void selectLeague(String leagueId) {
		presenter.selectLeague(leagueId);
	}

	// MARK: - Selection interface

	@Override
	public void onItemSelected(boolean isSelected, final ExpandableFilterItem item,
							   final ListItem content) {
		// Open content is removed first, so selecting a non-expandable section, which returns
		// below, still closes any open content.
		removeFirstNonSection();

		selectedItem = item;
		scrollOnSelect = isSelected;

		if (!item.isExpandable()) {
			return;
		}

		// The index is read after the removal, so it reflects the current list. Example: with
		// sections A, B, C and A's content at 1, selecting C removes that content, C moves to 2
		// and the new content goes to 3.
		adapter.insertItem(adapter.getItems().indexOf(item) + 1, content);

		deselectOthers(adapter.getItems().indexOf(item));

		if (scrollOnSelect) {
			// Posting defers the scroll to a later pass of the main thread, after the insertion
			// above has been handed to the list.
			itemsRecyclerView.post(new Runnable() {
				@Override
				public void run() {
					// The content is inserted right after the section
					itemsRecyclerView.scrollToPosition(
							adapter.getItems().indexOf(item) + 1);
				}
			});
		}
	}
}
