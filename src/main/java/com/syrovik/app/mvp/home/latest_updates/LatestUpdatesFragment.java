/*
 * Shows a pull-to-refresh list of updates. UpdatesPresenter loads the items and calls back
 * showItems, which fills the list adapter, and showEmptyState, which toggles the no-results text.
 * The views are bound and the adapter is built before the presenter gets the view and starts
 * loading, and the presenter is detached when the view is destroyed.
 */
package com.syrovik.app.mvp.home.latest_updates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.updates.UpdatesPresenter;
import app.ui.updates.UpdatesView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import app.list.ItemListAdapter;
import app.list.ListItem;
import search2.PlayerSelectPresenter;

import java.util.List;

import base.BaseFragment;

public class LatestUpdatesFragment extends BaseFragment implements UpdatesView {

    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.text_no_results) TextView textNoData;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

    private UpdatesPresenter presenter = new UpdatesPresenter();
    private ItemListAdapter adapter;

    private void setupViews() {
        // A new adapter is built each time the view is created, because the views it serves are
        // recreated too.
        adapter = new ItemListAdapter(new PlayerSelectPresenter(722));

        recycler.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        recycler.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadUpdates();
                // The spinner is hidden right after the reload starts, not when its result
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_latest_updates, container, false);
        ButterKnife.bind(this, root);

        // setupViews must come first, because showItems writes to the adapter it creates.
        setupViews();
        presenter.setView(this);
        presenter.loadUpdates();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    // region UpdatesView
    @Override
    public void showItems(List<ListItem> items) {
        adapter.updateItems(items);
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // GONE is used rather than INVISIBLE, so the hidden text takes no space in the layout.
        textNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
    // endregion
}
