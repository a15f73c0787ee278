/*
 * Hosts the player search list and serves as the SearchView of its SearchPresenter. Fragment
 * arguments supply a key type and a sender hash, each -1 when absent, which configure the
 * PlayerSelectPresenter that handles row taps. onCreateView binds views, builds the recycler,
 * attaches the presenter and asks it to refresh; searchFor and refreshResults pass outside
 * requests on to the presenter.
 */
package com.syrovik.app.mvp.search_and_filters.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import search2.PlayerSelectPresenter;
import search2.SearchPresenter;
import search2.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.List;

import app.items2.PlayerItem;

import base.BaseFragment;

import app.list.ItemListAdapter;

/**
 * Player search list. The presenter pushes results through showItems and showEmptyState.
 */
public class SearchFragment extends BaseFragment implements SearchView {
    private SearchPresenter presenter = new SearchPresenter();
    private ItemListAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.text_no_results)
    TextView textNoResults;

    /**
     * Reads "SearchFragment_sender_hash"; -1 when there are no arguments or the key is absent.
     */
    private int getSenderHash() {
        int senderHash = -1;
        if(getArguments() != null && getArguments().containsKey("SearchFragment_sender_hash")) {
            senderHash = getArguments().getInt("SearchFragment_sender_hash");
        }

        return senderHash;
    }

    /**
     * Same rule for "SearchFragment_key_type"; this value is also what getType reports.
     */
    private int getKeyType() {
        if(getArguments() != null && getArguments().containsKey("SearchFragment_key_type")) {
            return getArguments().getInt("SearchFragment_key_type");
        }

        return -1;
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter(new PlayerSelectPresenter(getKeyType(), getSenderHash()));
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(App.getInstance().getApplicationContext()));

        // Returning false leaves the touch unconsumed, so the list still scrolls while any touch
        // on it hides the keyboard.
        recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                GlobalActivity.getInstance().hideKeyboard();
                return false;
            }
        });
    }

    @Override
    public void showItems(List<PlayerItem> listItems) {
        // Results arriving before setupRecycler has built the adapter are dropped.
        if(adapter == null) {
            return;
        }

        adapter.updateItems(listItems);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_and_filters_search, container, false);
        ButterKnife.bind(this, view);

        // The adapter exists before attachView and refreshResults, so results pushed right away
        // reach it instead of being dropped in showItems.
        setupRecycler();
        presenter.attachView(this);
        presenter.refreshResults();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void showEmptyState(boolean visible) {
        textNoResults.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getType() {
        return getKeyType();
    }

    /**
     * Forwards to the presenter's clearResults, not to its refreshResults.
     */
    public void refreshResults() {
        presenter.clearResults();
    }

    public void searchFor(String query) {
        presenter.search(query);
    }
}
