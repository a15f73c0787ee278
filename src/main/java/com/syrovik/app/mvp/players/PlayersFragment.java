/*
 * Shows a paged list of players and lets the user filter it by a year and by a version within that
 * year. PlayerListPresenter loads each page and calls back into the PlayerListView methods here.
 * showFilters and showGroups fill the year and version pickers, and showPlayers adds each page to
 * the adapter. Paging state (page, loading, endReached), the chosen year and version, and the
 * label lists are shared by the scroll listener, the picker callbacks and the presenter callbacks.
 * In right-to-left layouts the list's layout manager is locked while items change or the view
 * scrolls, and a posted task unlocks it afterwards.
 */
package com.syrovik.app.mvp.players;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.LockableLinearLayoutManager;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.model.squad.PlayerVersion;

import app.playerlist.PlayerListPresenter;
import app.playerlist.PlayerListView;
import app.playerlist.PlayerSubscriber;

import app.list.ItemListAdapter;
import app.list.ListItem;

import app.util.LanguageManager;
import app.util.PlayerViewHelper;

import app.filter2.FilterItem;

import image.ImageLoader;

import app.fifa.AppInit;

import base.BaseFragment;

public class PlayersFragment extends BaseFragment implements PlayerListView {

    @BindView(R.id.layout_main) ViewGroup layoutMain;
    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.progress_pagination) ProgressBar progressPagination;
    @BindView(R.id.view_toolbar_space) View viewToolbarSpace;
    @BindView(R.id.view_filters_panel_space) View viewFilterPanelSpace;
    @BindView(R.id.text_year) TextView textYear;
    @BindView(R.id.text_version) TextView textVersion;
    @BindView(R.id.layout_years) LinearLayout layoutYears;
    @BindView(R.id.layout_versions) LinearLayout layoutVersions;
    @BindView(R.id.text_screen_pre_title) TextView textScreenPreTitle;
    @BindView(R.id.text_screen_title) TextView textScreenTitle;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.text_no_results) TextView textNoResults;
    @BindView(R.id.image_bg) ImageView imageBg;
    @BindView(R.id.scroll) HorizontalScrollView horizontalScroll;
    @BindView(R.id.verticalShadow) View verticalShadow;
    @BindView(R.id.verticalShadowRtl) View verticalShadowRtl;

    /**
     * Created with the fragment, but it gets no view until onCreateView calls attachView, so it
     * must not load before then.
     */
    private PlayerListPresenter presenter = new PlayerListPresenter();
    private ItemListAdapter adapter;

    /**
     * Page numbers start at 1; page 1 replaces the adapter's items and any later page is appended.
     */
    private int page = 1;
    private String year = null;
    private String version = null;

    /**
     * Maps a year string to its versions. The list for the current year is index-aligned with
     * versionLabels.
     */
    HashMap<String, List<PlayerVersion>> playersByVersion;
    /**
     * Index-aligned with years: yearLabels.get(i) is the shown text for years.get(i).
     */
    private List<String> yearLabels;
    private List<String> years;
    /**
     * One label per PlayerVersion of the current year, in the same order as the map's list.
     */
    private List<String> versionLabels;

    /**
     * True while a page request is in flight. It stops the scroll listener from asking for the
     * same page twice.
     */
    private boolean loading = false;
    /**
     * Set once a page comes back with fewer than 30 items, which stops further paging until the
     * list is reset.
     */
    private boolean endReached = false;

    @Inject
    ImageLoader imageLoader;

    private LockableLinearLayoutManager layoutManager;

    private PlayerSubscriber subscriber;

    /**
     * Injection in the constructor means imageLoader is set before onCreateView uses it.
     */
    public PlayersFragment()
    {
        App.getAppComponent().inject(this);
    }

    @OnClick(R.id.image_version)
    void onClickImageVersion()
    {
        onClickVersion();
    }

    /**
     * The history image opens the version picker too, not the year picker.
     */
    @OnClick(R.id.image_history)
    void onClickImageHistory()
    {
        onClickVersion();
    }

    @OnClick(R.id.image_year)
    void onClickImageYear()
    {
        onClickYear();
    }

    /**
     * Finds the label's index in versionLabels and formats the id of the PlayerVersion at that
     * same index in the current year's list. It reads the field year, so the field must already
     * hold the year the labels were built for. It returns null when the data is missing, the label
     * is unknown, or the index is past the list's end.
     */
    private String labelToVersionId(String label)
    {
        if (versionLabels == null || playersByVersion == null)
            return null;

        if (!playersByVersion.containsKey(year))
            return null;

        List<PlayerVersion> versions = playersByVersion.get(year);
        if (versions == null)
            return null;

        for (int i=0; i<versionLabels.size(); i++)
        {
            if (versionLabels.get(i).equals(label))
            {
                if (versions.size() > i)
                    return PlayerViewHelper.formatIdOrDash(versions.get(i).getVid());
                break;
            }
        }

        return null;
    }

    /**
     * Matches by index. With years ["2023","2024"], choosing yearLabels.get(1) returns "2024". An
     * unknown label returns null.
     */
    private String labelToYear(String label)
    {
        if (yearLabels == null) return null;
        for (int i=0; i<yearLabels.size(); i++)
        {
            if (yearLabels.get(i).equals(label))
            {
                if (years.size() > i)
                    return years.get(i);

                break;
            }
        }

        return null;
    }

    /**
     * Returns an empty list when there is no map or the year has no entry. Callers check for empty
     * to hide the version picker.
     */
    private List<String> buildVersionLabels(String year)
    {
        ArrayList<String> results = new ArrayList<>();

        if (playersByVersion == null || !playersByVersion.containsKey(year))
            return results;

        List<PlayerVersion> versions = playersByVersion.get(year);
        for (PlayerVersion v : versions)
            results.add(PlayerViewHelper.formatBirthDate(v));

        return results;
    }

    /**
     * The subscriber is created with the year from that moment and is sent each later year change
     * through setFilter.
     */
    private void setupRecycler()
    {
        subscriber = new PlayerSubscriber(this, year);

        adapter = new ItemListAdapter(subscriber);

        layoutManager = new LockableLinearLayoutManager(App.getInstance().getApplicationContext());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(scrollListener);

        // change scrollbar position to start of screen if right to left
        if (LanguageManager.isRightToLeft())
            recycler.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_RIGHT);
    }

    /**
     * Endless paging: a request for the next page fires once the last item is visible and at least
     * 30 items are loaded.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener()
    {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
            // Without this guard, each scroll event that reaches the end would send one more
            // request.
            if (loading || endReached) return;

            // For example, with 8 visible items, the first visible at 22 and 30 in total, 8 + 22
            // >= 30, so page 2 is requested. If the first page had only 25 items, it would never
            // meet the 30 minimum.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibles = layoutManager.findFirstVisibleItemPosition();

            // endless paging
            if ((visibleItemCount + pastVisibles) >= totalItemCount && pastVisibles >= 0 && totalItemCount >= 30)
            {
                page++;
                loading = true;
                presenter.loadPlayers(page, year, version);
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * The unlock is posted whatever the position, so the lock taken in showPage is always
     * released.
     */
    private void scrollToItem(int position)
    {
        // For position 3 nothing scrolls and only the unlock runs.
        if (position != 3)
        {
            horizontalScroll.fullScroll(View.FOCUS_RIGHT);
            recycler.scrollToPosition(position);
        }

        // reset layout restrictions
        horizontalScroll.post(this::resetLayoutScroll);
    }

    //region filter panel
    private void scrollFilterPanelRight()
    {
        horizontalScroll.fullScroll(View.FOCUS_RIGHT);

        // reset layout restrictions
        horizontalScroll.post(this::resetLayoutScrollAfterLoad);
    }

    // endregion

    private void updateFilterPanelVisibility()
    {
        // Without a GlobalActivity there are no filters to read, so the space is hidden.
        if (GlobalActivity.getInstance() == null)
        {
            viewFilterPanelSpace.setVisibility(View.GONE);
            return;
        }

        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters == null || filters.size() == 0)
            viewFilterPanelSpace.setVisibility(View.GONE);
        else
            viewFilterPanelSpace.setVisibility(View.VISIBLE);
    }

    // region vertical scroll bar
    private void updateVerticalShadow()
    {
        // Only one of the two shadow views is ever shown, picked by layout direction.
        if (LanguageManager.isRightToLeft())
        {
            verticalShadow.setVisibility(View.GONE);
            verticalShadowRtl.setVisibility(View.VISIBLE);
        }
        else {
            verticalShadow.setVisibility(View.VISIBLE);
            verticalShadowRtl.setVisibility(View.GONE);
        }
    }
    // endregion

    @Override
    public String getFilterQuery()
    {
        // Returns the "type" argument, or null when there are no arguments or no "type" key.
        Bundle bundle = getArguments();
        if (bundle == null || !bundle.containsKey("type")) return null;
        return bundle.getString("type");
    }

    @Override
    public void showGroups(HashMap<String,  List<PlayerVersion>> playersByVersion, String year)
    {
        // A null map or year leaves the current version state unchanged.
        if (playersByVersion == null || year == null)
            return;

        this.playersByVersion = playersByVersion;
        versionLabels = buildVersionLabels(year);

        // When the year has no versions, the picker is hidden and version keeps its previous
        // value.
        if (versionLabels.size() == 0)
        {
            textVersion.setVisibility(View.GONE);
            return;
        }

        textVersion.setVisibility(View.VISIBLE);
        textVersion.setText(versionLabels.get(0));
        // The first version becomes the default. Nothing is loaded here; a caller starts the load.
        version = labelToVersionId(versionLabels.get(0));
    }

    public String getScreenTitle()
    {
        // Each known type maps to a title string. Any other type gives an empty title.
        switch (getFilterQuery())
        {
            case "bargains":
                return App.getStringById(R.string.bargains);

            case "players":
                return App.getStringById(R.string.players_database);

            case "free-agents":
                return App.getStringById(R.string.free_agents);

            case "wonderkids":
                return App.getStringById(R.string.wonderkids);

            case "hidden-gems":
                return App.getStringById(R.string.gems);

            case "loans":
                return App.getStringById(R.string.loans);

            case "updates":
                return App.getStringById(R.string.latest_updates);

            case "added":
                return App.getStringById(R.string.added);

            case "removed":
                return App.getStringById(R.string.removed);
        }

        return "";
    }

    @Override
    public void setRefreshing(boolean refreshing)
    {
        // The pagination spinner is shown or hidden to match the presenter's refreshing state.
        progressPagination.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showContent()
    {
        // Resets all paging state before loading page 1, so no earlier scroll state carries over.
        updateFilterPanelVisibility();
        adapter.clear();
        page = 1;
        endReached = false;
        loading = true;
        presenter.loadPlayers(page, year, version);
    }

    @Override
    public void showPlayers(List<ListItem> items)
    {
        loading = false;
        // A short page means the server has no more items. With 30 per page, 29 items ends paging.
        if (items.size() < 30)
        {
            endReached = true;
        }
        // The lock is released later by resetLayoutScrollAfterLoad, which is posted through
        // scrollFilterPanelRight.
        if (LanguageManager.isRightToLeft())
            layoutManager.lock();

        if (page == 1)
            adapter.updateItems(items);
        else
            adapter.appendItems(items);

        // Checks the adapter's total, not this page, so an empty later page keeps the existing
        // list visible.
        textNoResults.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        // scroll the view to the right (full scroll)
        if (LanguageManager.isRightToLeft())
            horizontalScroll.post(this::scrollFilterPanelRight);
    }

    @Override
    public void showPage(int position)
    {
        // In right-to-left layouts the item is refreshed while the layout is locked, then
        // scrollToItem is posted. It runs after that refresh and posts the unlock.
        if (LanguageManager.isRightToLeft())
        {
            layoutManager.lock();
            adapter.notifyItemChanged(position);
            recycler.post(() -> scrollToItem(position));
        }
        else
            adapter.notifyItemChanged(position);
    }

    @Override
    public void showProgress()
    {
        updateFilterPanelVisibility();
        // The post defers the refresh until the app bar's queue runs. The null check in
        // notifyAdapterChanged covers the case where the view is gone by then.
        appBarLayout.post(this::notifyAdapterChanged);
    }

    @OnClick(R.id.text_version)
    void onClickVersion()
    {
        if (GlobalActivity.getInstance() == null) return;

        // Tapping again while the list is open only closes it.
        if (layoutVersions.getVisibility() == View.VISIBLE)
        {
            // list is open, close it and return
            layoutVersions.setVisibility(View.GONE);
            return;
        }

        if (versionLabels == null || versionLabels.size() == 0)
            return;

        // The text color resource depends on whether the activity uses the dark theme.
        int colorHint = GlobalActivity.getInstance().isDarkTheme() ? R.color.text_primary_lt : R.color.text_primary_dk;

        List<String> labels = new ArrayList<>();
        // The label already shown is left out of the choices.
        for (String label : versionLabels)
            if (!label.equals(textVersion.getText().toString()))
                labels.add(label);

        PlayerViewHelper.populateTextList(layoutVersions, labels, colorHint, R.dimen.txt_14sp, new PlayerViewHelper.TextPickListener()
        {
            @Override
            public void onItemPicked(Object item)
            {
                textVersion.setText((String)item);
                layoutVersions.setVisibility(View.GONE);
                // Picking a version restarts paging at page 1 for the same year and the new
                // version.
                version = labelToVersionId((String)item);

                adapter.clear();

                page = 1;
                endReached = false;
                loading = true;

                presenter.loadPlayers(page, year, version);
            }
        });

        layoutVersions.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.text_year)
    void onClickYear()
    {
        if (GlobalActivity.getInstance() == null) return;

        if (layoutYears.getVisibility() == View.VISIBLE)
        {
            // list is open, close it and return
            layoutYears.setVisibility(View.GONE);
            return;
        }

        if (yearLabels == null || yearLabels.size() == 0)
            return;

        int colorHint = GlobalActivity.getInstance().isDarkTheme() ? R.color.text_primary_lt : R.color.text_primary_dk;

        List<String> labels = new ArrayList<>();
        for (String label : yearLabels)
            if (!label.equals(textYear.getText().toString()))
                labels.add(label);

        PlayerViewHelper.populateTextList(layoutYears, labels, colorHint, R.dimen.txt_14sp, new PlayerViewHelper.TextPickListener()
        {
            @Override
            public void onItemPicked(Object item)
            {
                textYear.setText((String)item);
                layoutYears.setVisibility(View.GONE);
                // The year must be set before showGroups, because labelToVersionId reads this
                // field.
                year = labelToYear((String)item);

                // The subscriber and AppInit get the new year before anything loads.
                if (subscriber != null)
                    subscriber.setFilter(year);

                AppInit.setFifaVersion(year);

                // Rebuilds the version labels for the new year and resets version to its first
                // entry, so the load below uses a matching pair.
                showGroups(playersByVersion, year);

                adapter.clear();

                page = 1;
                endReached = false;
                loading = true;

                presenter.loadPlayers(page, year, version);
            }
        });

        layoutYears.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFilters(List<String> years, String year)
    {
        if (years == null || year == null)
            return;

        // The year is stored and passed on even when years is empty and the picker is hidden
        // below.
        this.year = year;

        if (subscriber != null)
            subscriber.setFilter(this.year);

        AppInit.setFifaVersion(this.year);

        this.years = years;
        // Builds one label per year by formatting its integer value into the fifa_year string
        // resource.
        this.yearLabels = new ArrayList<>();
        for (String val : years)
            yearLabels.add(String.format(App.getStringById(R.string.fifa_year), PlayerViewHelper.parseIntSafe(val)));

        if (years.size() == 0)
        {
            textYear.setVisibility(View.GONE);
            return;
        }

        textYear.setVisibility(View.VISIBLE);
        textYear.setText(String.format(App.getStringById(R.string.fifa_year), PlayerViewHelper.parseIntSafe(year)));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Views must be bound before any field is used. The recycler and adapter must exist before
        // showContent calls adapter.clear, and the presenter must be attached before loadPlayers
        // runs.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_players, container, false);

        ButterKnife.bind(this, rootView);

        // The background image key comes from the view's tag, as set in the layout.
        imageLoader.loadBackground((String)imageBg.getTag(), imageBg);

        textScreenPreTitle.setText(App.getStringById(R.string.career_mode));
        textScreenTitle.setText(getScreenTitle());

        setupAppBar(appBarLayout);

        setupRecycler();

        presenter.attachView(this);
        // Filter state is applied before the first load, so page 1 uses it.
        presenter.applyFilterState();
        showContent();

        updateVerticalShadow();

        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // The adapter is cleared while it still exists, then the presenter stops sending results
        // to this view.
        adapter.clear();
        presenter.detachView();
        releaseAppBar();
        // The listener is removed and the layout manager nulled together. Posted unlock tasks
        // check for null, so they do nothing after this point.
        recycler.removeOnScrollListener(scrollListener);
        recycler.setLayoutManager(null);
        recycler.setAdapter(null);
        layoutManager = null;
        adapter = null;

        // The subscriber is detached last, after the adapter that was built from it has been
        // released.
        subscriber.detach();
        subscriber = null;
    }

    private void resetLayoutScroll()
    {
        // unlock layout
        if (layoutManager != null)
            layoutManager.unlock();
    }

    private void notifyAdapterChanged()
    {
        // The adapter can be null if this runs after onDestroyView.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private void resetLayoutScrollAfterLoad()
    {
        // unlock layout
        if (layoutManager != null)
            layoutManager.unlock();
    }
}
