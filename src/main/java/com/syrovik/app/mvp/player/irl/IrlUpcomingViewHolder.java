/*
 * Shows a list of upcoming tournaments inside one row by hosting a nested RecyclerView. Every bind
 * creates a fresh adapter and a linear layout manager. It then wraps each UpcomingTournament in an
 * IrlUpcomingDetailsItem, keeping list order, and passes them to the adapter, whose rows are drawn
 * by the details holder.
 */
package com.syrovik.app.mvp.player.irl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import java.util.ArrayList;
import java.util.List;

import app.items2.IrlUpcomingDetailsItem;
import app.items2.IrlUpcomingItem;

import app.model.squad.UpcomingTournament;

import app.list.ItemClickListener;
import app.list.ItemListAdapter;
import app.list.ItemViewHolder;

public class IrlUpcomingViewHolder extends ItemViewHolder<IrlUpcomingItem> {

    @BindView(R.id.text_name) TextView textName;
    @BindView(R.id.recycler) RecyclerView recycler;

    private ItemListAdapter adapter;

    public IrlUpcomingViewHolder(View root) {
        super(root);
        ButterKnife.bind(this, root);
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter();
        recycler.setAdapter(adapter);
        // The layout manager is built with the application context, not the row's context.
        recycler.setLayoutManager(new LinearLayoutManager(App.getInstance().getApplicationContext()));
    }

    @Override
    public void bind(IrlUpcomingItem item, int pos, ItemClickListener clickListener) {
        List<UpcomingTournament> list = item.getUpcoming();
        // Calling this before the null check replaces any adapter left from a previous item, so a
        // recycled row never shows stale tournaments.
        setupRecycler();
        // A null list leaves the new nested list empty.
        if (list == null) {
            return;
        }

        // One details item per tournament; an empty list gives an adapter with no rows.
        List<IrlUpcomingDetailsItem> items = new ArrayList<>();
        for (UpcomingTournament upc : list) {
            items.add(new IrlUpcomingDetailsItem(upc));
        }
        adapter.updateItems(items);
    }
}
