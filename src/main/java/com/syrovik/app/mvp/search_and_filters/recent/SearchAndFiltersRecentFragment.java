/*
 * Lists recent filter selections. The ItemsPresenter gets this fragment as its callback, and
 * onItemsLoaded fills the adapter and shows the no-results text when the list is null or empty.
 * Taps on rows go to the GlobalItemsListener given to the adapter.
 */
package com.syrovik.app.mvp.search_and_filters.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import java.util.List;

import app.items.GlobalItemsListener;
import app.items.ItemsCallback;
import app.items.ItemsPresenter;

import app.items2.RecentFilterItem;

import app.list.ItemListAdapter;

import base.BaseFragment;

public class SearchAndFiltersRecentFragment extends BaseFragment implements ItemsCallback {
    private ItemsPresenter presenter = new ItemsPresenter();
    private ItemListAdapter adapter;

    @BindView(R.id.layout_main)
    ViewGroup layoutMain;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.text_no_results)
    TextView textNoData;

    /**
     * Must run before the presenter is asked for items, because onItemsLoaded writes into adapter.
     */
    private void setupRecyclerView() {
        adapter = new ItemListAdapter(new GlobalItemsListener());
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound first so setupRecyclerView finds recyclerView; callback and adapter are
        // in place before notifyItems, so items delivered at once have somewhere to go.
        View view = inflater.inflate(R.layout.fragment_search_and_filters_recent, container, false);
        ButterKnife.bind(this, view);
        presenter.setCallback(this);
        setupRecyclerView();
        presenter.notifyItems();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with setCallback in onCreateView, releasing the presenter each time the view is
        // destroyed.
        presenter.detach();
    }

    @Override
    public void onItemsLoaded(List<RecentFilterItem> listItems) {
        if(listItems == null || listItems.size() == 0) {
            textNoData.setVisibility(View.VISIBLE);
        } else {
            textNoData.setVisibility(View.GONE);
        }

        adapter.updateItems(listItems);
    }
}
