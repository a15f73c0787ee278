/*
 * Shows a paged list of community squads, filterable by formation, rating, value and wage. Filters
 * picked in dialogs live in filters, appear as removable chips, and are turned by
 * buildFilterParams into a type-to-value map sent with every fetchSquads call. The fields page,
 * loading and endReached are shared by the scroll listener, pull-to-refresh and showItems: each
 * fetch sets page and loading first, and showItems clears loading, marks the end on a short page
 * and replaces or appends rows. Adding a filter fetches nothing until apply is tapped.
 */
package com.syrovik.app.mvp.community_squads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.FlowLayout;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.AddedFilterView;
import com.google.android.material.appbar.AppBarLayout;

import dialogs.DialogManager;
import dialogs.ItemSelectionListener;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.filter2.FilterItem;
import app.list.ItemListAdapter;
import app.list.ListItem;
import app.squads2.SquadListPresenter;
import app.squads2.SquadListView;
import app.squads2.SquadSubscriber;
import app.util.DataRepository;

import community.FormationFilter;
import community.RatingFilter;
import community.ValueFilter;
import community.WageFilter;

import app.fifa.AppInit;

import app.filterview.FilterRemoveListener;

import base.BaseFragment;

public class CommunitySquadsFragment extends BaseFragment implements SquadListView {
    /**
     * imageLoader and selectionDialog are not assigned in this class and are used only after the
     * constructor's App component inject call.
     */
    ImageLoader imageLoader;

    DialogManager selectionDialog;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.filters_added_flow_container)
    FlowLayout addedFiltersContainer;

    @BindView(R.id.text_screen_title)
    TextView textScreenTitle;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.layout_filters_buttons)
    ViewGroup layoutFiltersButtons;

    @BindView(R.id.image_bg)
    ImageView imageBg;

    @BindView(R.id.text_no_results)
    TextView textNoData;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private SquadListPresenter presenter;

    private ItemListAdapter adapter;

    private LinearLayoutManager layoutManager;

    private List<FilterItem> filters = new ArrayList<>();

    /**
     * 1-based number of the last page requested. showItems reads it to choose between replacing
     * and appending, so it must be set before each fetch.
     */
    private int page = 1;

    /**
     * True from each fetch until showItems runs, which stops the scroll listener from requesting
     * the same page again.
     */
    private boolean loading = false;

    /**
     * Set once a page arrives with fewer than 20 squads; every reload to page 1 resets it.
     */
    private boolean endReached = false;

    public CommunitySquadsFragment() {
        presenter = new SquadListPresenter();
        App.getAppComponent().inject(this);
    }

    /**
     * Called only from removeFilter once the last filter is gone: it clears the rows and refetches
     * page 1 with the now empty parameters.
     */
    private void reloadFirstPage() {
        page = 1;
        endReached = false;
        adapter.clear();

        loading = true;
        presenter.fetchSquads(1, buildFilterParams());
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter(new SquadSubscriber());

        layoutManager = new LinearLayoutManager(App.getAppContext());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(scrollListener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                endReached = false;

                loading = true;
                presenter.fetchSquads(1, buildFilterParams());
                // The spinner is hidden straight away, not when data arrives. The adapter is not
                // cleared here because page 1 results replace the rows in showItems.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Skips the check while a page is loading or after the last page, so a burst of scroll
            // events asks for only one page.
            if (loading || endReached) return;

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // Load the next page when the end is reached and the list holds at least one full page
            if ((visibleItemCount + firstVisibleItem >= totalItemCount) && firstVisibleItem >= 0 && totalItemCount >= 20) {
                // For example, 20 rows with the first visible at 12 and 8 on screen give 12 + 8 >=
                // 20, so page 2 is requested. firstVisibleItem is -1 for an empty list, and a
                // first page under 20 rows never pages.
                page++;
                loading = true;
                presenter.fetchSquads(page, buildFilterParams());
            }
        }
    };

    /**
     * Each chip's remove action routes here, so removing a chip edits filters directly.
     */
    FilterRemoveListener filterRemoveListener = new FilterRemoveListener() {
        @Override
        public void onRemove(FilterItem item) {
            removeFilter(item);
        }
    };

    /**
     * Rebuilds every chip from filters rather than editing them one at a time, and tags each chip
     * with its filter item. The apply and reset buttons show only while at least one filter
     * exists.
     */
    private void refreshAddedFilters() {
        addedFiltersContainer.removeAllViews();
        for (FilterItem filterItem : filters) {
            AddedFilterView addedFilterView = new AddedFilterView(getContext());
            addedFilterView.setTag(filterItem);
            addedFilterView.bind(filterItem.getLabel(), filterRemoveListener);
            addedFiltersContainer.addView(addedFilterView);
        }
        layoutFiltersButtons.setVisibility(filters.size() > 0 ? View.VISIBLE : View.GONE);
    }

    public void addFilter(FilterItem newFilter) {
        if (filters == null) filters = new ArrayList<>();

        // indexOf relies on FilterItem equality: an equal filter is replaced in place, otherwise
        // the new one is appended. Either way the chips are rebuilt, but no fetch starts.
        final int foundIndex = filters.indexOf(newFilter);
        if (foundIndex == -1) {
            filters.add(newFilter);
            refreshAddedFilters();
        } else {
            filters.set(foundIndex, newFilter);
            refreshAddedFilters();
        }
    }

    public void removeFilter(FilterItem remove) {
        if (remove == null) return;

        // Matches by runtime class, not equality, so removing a RatingFilter chip removes the
        // first RatingFilter in the list whatever its value.
        Class _class = remove.getClass();
        for (FilterItem item : filters) {
            if (!_class.equals(item.getClass())) continue;

            filters.remove(item);
            refreshAddedFilters();
            // Only removing the last filter reloads; with filters left, the list waits for apply.
            if (filters.size() == 0) {
                reloadFirstPage();
            }
            // Stopping at the first match also ends the for-each right after the list was changed,
            // where the next step could throw ConcurrentModificationException.
            break;
        }
    }

    public Map<String, String> buildFilterParams() {
        Map<String, String> result = new HashMap<>();
        // Returns an empty map, so the fetch runs unfiltered, when GlobalActivity has no instance
        // or there are no filters.
        if (GlobalActivity.getInstance() == null) return result;

        List<FilterItem> filterItems = filters;
        if (filterItems == null || filterItems.size() == 0) return result;

        for (FilterItem filterItem : filterItems) {
            // Filters missing a type or value are skipped. If two filters share a type, only the
            // later value stays in the map.
            if (filterItem.getType() == null || filterItem.getValue() == null) continue;

            result.put(filterItem.getType(), filterItem.getValue());
        }

        return result;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        int layout = R.layout.fragment_community_squads;
        View view = inflater.inflate(layout, container, false);
        ButterKnife.bind(this, view);
        AppInit.resetFifaVersion();
        textScreenTitle.setText(App.getStringById(R.string.community_squads_title));
        setupAppBar(appBarLayout);
        // The background source is read from the image view's tag, which must be a String or null
        // for this cast.
        imageLoader.loadBackground((String) imageBg.getTag(), imageBg);
        setupRecycler();

        hideFiltersButtons();

        // Attached before the first fetch so results can reach this view.
        presenter.attachView(this);

        page = 1;
        endReached = false;
        adapter.clear();

        loading = true;
        presenter.fetchSquads(1, buildFilterParams());
        return view;
    }

    @OnClick(R.id.text_formation)
    void onFormation() {
        selectionDialog.showFormationDialog(new ItemSelectionListener() {
            @Override
            public void onSelected(Object item) {
                if (item instanceof String) {
                    String selectedItem = (String) item;
                    // The dialog's pick is converted by DataRepository.getFormationName before it
                    // becomes the filter value. Selections that are not Strings are ignored.
                    String value = DataRepository.getFormationName(selectedItem, App.getAppContext());
                    addFilter(new FormationFilter(value));
                }
            }
        });
    }

    @OnClick(R.id.text_rating)
    void onRating() {
        selectionDialog.showCommonListDialog(App.getStringById(R.string.community_select_rating),
            null,
            App.getInstance().getResources().getStringArray(R.array.rating_ranges),
            false,
            new ItemSelectionListener() {
                @Override
                public void onSelected(Object item) {
                    if (item instanceof String) {
                        String selectedItem = (String) item;
                        // The chosen rating_ranges string is used as the filter value as is.
                        addFilter(new RatingFilter(selectedItem));
                    }
                }
            });
    }

    @OnClick(R.id.text_team_value)
    void onValue() {
        selectionDialog.showCommonListDialog(App.getStringById(R.string.community_select_value),
            null,
            App.getInstance().getResources().getStringArray(R.array.value_ranges),
            false,
            new ItemSelectionListener() {
                @Override
                public void onSelected(Object item) {
                    if (item instanceof String) {
                        String selectedItem = (String) item;
                        // The picked value_ranges string becomes the filter value unchanged.
                        addFilter(new ValueFilter(selectedItem));
                    }
                }
            });
    }

    @OnClick(R.id.text_team_wage)
    void onWage() {
        selectionDialog.showCommonListDialog(App.getStringById(R.string.community_select_wage),
            null,
            App.getInstance().getResources().getStringArray(R.array.wage_ranges),
            false,
            new ItemSelectionListener() {
                @Override
                public void onSelected(Object item) {
                    if (item instanceof String) {
                        String selectedItem = (String) item;
                        // The picked wage_ranges string becomes the filter value unchanged.
                        addFilter(new WageFilter(selectedItem));
                    }
                }
            });
    }

    @OnClick(R.id.reset_filter_button)
    void clearFilters() {
        // Filters are emptied before buildFilterParams runs, so page 1 is fetched with no filters.
        filters.clear();
        refreshAddedFilters();
        page = 1;
        endReached = false;
        loading = true;
        adapter.clear();
        presenter.fetchSquads(1, buildFilterParams());
    }

    @OnClick(R.id.apply_filter_button)
    void onApplyFilters() {
        // Rows are cleared and page 1 is refetched with the filters now listed. This is the step
        // that makes added filters take effect.
        page = 1;
        endReached = false;
        loading = true;
        adapter.clear();
        presenter.fetchSquads(1, buildFilterParams());
    }

    @OnClick(R.id.image_formation)
    void onFormationImage() {
        // Each image shares the handler of its text label.
        onFormation();
    }

    @OnClick(R.id.image_rating)
    void onRatingImage() {
        onRating();
    }

    @OnClick(R.id.image_team_value)
    void onValueImage() {
        onValue();
    }

    @OnClick(R.id.image_team_wage)
    void onWageImage() {
        onWage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Rows are cleared before the presenter detaches. The paging and filter fields stay on the
        // fragment.
        adapter.clear();
        presenter.detachView();
    }

    @Override
    public void clearItems() {
        // Only notifies the adapter; it removes no rows itself.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showItems(List<ListItem> squads) {
        loading = false;
        // A page shorter than 20 items is the last one
        if (squads.size() < 20) endReached = true;

        // For example, page 3 with 7 squads appends them and sets endReached, so scrolling stops
        // requesting pages. Page 1 replaces all rows, which is why refresh needs no clear.
        if (page == 1) {
            adapter.updateItems(squads);
        } else {
            adapter.appendItems(squads);
        }
        // The no-results text follows the adapter's total after the update, so an empty later page
        // keeps the earlier rows visible.
        setNoDataVisible(adapter.getItemCount() == 0);
    }

    public void setNoDataVisible(boolean visible) {
        textNoData.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void hideFiltersButtons() {
        layoutFiltersButtons.setVisibility(View.GONE);
    }
}
