/*
 * Lists the user's saved filters in a RecyclerView and shows a no-results label when the list is
 * empty. A SavedFiltersPresenter drives it. The fragment attaches itself as the presenter's view,
 * and the presenter sends lists through showFilters and deletions through onFilterDeleted. Row
 * clicks go back to the presenter through the SavedFiltersCallback given to the adapter.
 */
package com.syrovik.app.mvp.search_and_filters.favorites;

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
import base.BaseFragment;
import app.filter.saved.SavedFiltersCallback;
import app.filter.saved.SavedFiltersPresenter;
import app.filter.saved.SavedFiltersView;
import app.items2.FavoriteFilterItem;
import app.list.ItemListAdapter;

import java.util.List;

public class SearchAndFiltersFavoritesFragment extends BaseFragment implements SavedFiltersView {
    private SavedFiltersPresenter presenter = new SavedFiltersPresenter();
    private ItemListAdapter adapter;

    @BindView(R.id.layout_main)
    ViewGroup layoutMain;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.text_no_results)
    TextView textNoData;

    private void setupRecycler() {
        // The callback wraps the presenter; row holders pick it up as their listener when they are
        // bound.
        adapter = new ItemListAdapter(
                new SavedFiltersCallback(presenter)
        );

        recyclerView.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showFilters(List<FavoriteFilterItem> filters) {
        // Null and empty lists both show the label, and either one is still passed on to the
        // adapter.
        if(filters == null || filters.size() == 0) {
            textNoData.setVisibility(View.VISIBLE);
        } else {
            textNoData.setVisibility(View.GONE);
        }

        adapter.updateItems(filters);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_search_and_filters_favorites, container, false);
        ButterKnife.bind(this, view);

        presenter.attachView(this);

        // showFilters uses adapter, so setupRecycler has to run before loadFilters or any other
        // call that leads to showFilters.
        setupRecycler();
        presenter.loadFilters();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Matches the attach in onCreateView; a recreated view reattaches the same presenter.
        presenter.detachView();
    }

    @Override
    public void onFilterDeleted(int position) {
        // The label follows the adapter's item count as read right after the removal request.
        adapter.removeItemDeferred(position);

        if(adapter.getItemCount() == 0) {
            textNoData.setVisibility(View.VISIBLE);
        } else {
            textNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
