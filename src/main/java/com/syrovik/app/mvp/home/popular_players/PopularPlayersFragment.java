/*
 * Shows a pull-to-refresh list of items supplied by an ItemListPresenter. onCreateView binds the
 * views, builds the adapter and refresh listener, attaches this fragment to the presenter and asks
 * for a first load. The presenter then calls showItems and showError. presenter is detached in
 * onDestroyView so it stops calling into views that are gone.
 */
package com.syrovik.app.mvp.home.popular_players;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import app.presenter.ItemListPresenter;
import app.presenter.ItemListView;

import search2.PlayerSelectPresenter;

import com.fcm.R;
import com.syrovik.app.App;

import app.list.ItemListAdapter;
import app.list.ListItem;

import java.util.List;

import base.BaseFragment;

public class PopularPlayersFragment extends BaseFragment implements ItemListView {
    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.text_no_results) TextView textNoData;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

    private ItemListAdapter adapter;
    /**
     * Created with the fragment, so it outlives each view; setView and detachView tie it to the
     * current view hierarchy.
     */
    private ItemListPresenter presenter = new ItemListPresenter();

    private void setUpViews() {
        //Initialize recycler
        adapter = new ItemListAdapter(new PlayerSelectPresenter(722));
        recycler.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        recycler.setAdapter(adapter);

        //Initialize swipe refresh
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadItems(true);
                // The spinner is cleared right after the load is requested, so it does not wait
                // for results to arrive.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override public void showItems(List<ListItem> itemList) {
        adapter.updateItems(itemList);
        // The empty message follows the adapter's count after the update: an empty list shows it
        // and any items hide it.
        showError(adapter.getItemCount() == 0);
    }

    @Override public void showError(boolean show) {
        textNoData.setVisibility(show? View.VISIBLE : View.GONE);
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_popular_players, container, false);
        ButterKnife.bind(this, view);

        //Initialize recycler and swipe refresher
        setUpViews();

        //Load popular players
        presenter.setView(this);
        presenter.loadItems(false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}
