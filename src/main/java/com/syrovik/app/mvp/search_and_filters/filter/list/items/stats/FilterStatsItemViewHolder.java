/*
 * Shows the stat filter section as a vertical RecyclerView of FilterStatItem rows. A
 * StatsFilterPresenter created with the holder is linked in bind to the delegate of a
 * ProxyPresenter listener. A fresh adapter sharing that listener is then installed, and the
 * presenter binds data. setItems feeds rows into the adapter on a later UI-thread pass.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.stats;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.ui.base.BaseViewHolder;

import com.fcm.R;
import com.syrovik.app.App;

import java.util.ArrayList;
import java.util.List;

import app.items2.FilterStatItem;

import app.list.ItemListAdapter;

import app.filter.stats.StatsFilterLayout;
import app.filter.stats.StatsFilterPresenter;

import app.listener.ProxyPresenter;

import app.list.ItemClickListener;

public class FilterStatsItemViewHolder extends BaseViewHolder<StatsFilterLayout> {
	@BindView(R.id.recycler_stats) RecyclerView recycler;
	private ItemListAdapter adapter;
	private StatsFilterPresenter presenter;
	private ProxyPresenter listener;

	public FilterStatsItemViewHolder(View view) {
		super(view);

		presenter = new StatsFilterPresenter();
		presenter.attachViewHolder(this);
	}

	@Override public void bind(StatsFilterLayout data, int position, ItemClickListener listener) {
		super.bind(data, position, listener);

		if(listener instanceof ProxyPresenter) {
			this.listener = (ProxyPresenter) listener;
			presenter.attach(this.listener.getDelegate());
		}

		// This must follow the listener capture above, since the adapter is built with
		// this.listener. It must also precede bindData, so that an adapter exists if setItems is
		// called from there.
		setupRecycler();
		presenter.bindData();
	}

	private void setupRecycler() {
		adapter = new ItemListAdapter(listener);
		recycler.setLayoutManager(new LinearLayoutManager(App.getInstance()));
		recycler.setAdapter(adapter);
	}

	public void setItems(List<FilterStatItem> items) {
		// Null is shown as an empty list; both cases are posted, so the adapter update runs after
		// the current pass on the UI thread.
		if(items == null) {
			recycler.post(this::clearItems);
		}else{
			recycler.post(() -> showItems(items));
		}
	}

	private void clearItems() {
		adapter.updateItems(new ArrayList<>());
	}

	private void showItems(List items) {
		adapter.updateItems(items);
	}
}
