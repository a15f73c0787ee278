/*
 * Lists the user's saved squads in a swipe-to-refresh RecyclerView and shows a no-data label when
 * the list is empty. A SquadListPresenter loads the squads and calls back through SquadListView.
 * showSquads fills the adapter, showEmpty clears it, and showDeleted removes one row by squad id.
 * Row actions reach the same presenter through the SquadActionHandler given to the adapter. The
 * adapter must exist before the presenter is attached and asked to load, and onCreateView keeps
 * that order.
 */
package com.syrovik.app.mvp.my_squads;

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

import com.fcm.R;
import com.syrovik.app.App;
import com.google.android.material.appbar.AppBarLayout;

import app.items2.MySquadItem;

import app.list.ItemListAdapter;
import app.list.ListItem;

import app.squads.SquadActionHandler;
import app.squads.SquadListPresenter;
import app.squads.SquadListView;

import image.ImageLoader;

import app.fifa.AppInit;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MySquadsFragment extends BaseFragment implements SquadListView {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.text_no_results)
    TextView textNoData;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.image_bg)
    ImageView imageBg;

    @BindView(R.id.text_screen_title)
    TextView textScreenTitle;

    ImageLoader imageLoader;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private ItemListAdapter adapter;

    /**
     * Created along with the fragment and kept while views are recreated; only the view is
     * attached and detached.
     */
    private SquadListPresenter presenter = new SquadListPresenter();

    public MySquadsFragment() {
        // Fills imageLoader, which onCreateView needs to load the background.
        App.getAppComponent().inject(this);
    }

    private void setupRecycler() {
        // The handler wraps the presenter, so taps inside a row reach the same presenter that
        // fills the list.
        adapter = new ItemListAdapter(new SquadActionHandler(presenter));

        recycler.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        recycler.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        presenter.loadSquads();
                        // The refresh spinner is stopped as soon as the load has been requested.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_my_squads, container, false);

        ButterKnife.bind(this, root);

        AppInit.resetFifaVersion();

        textScreenTitle.setText(App.getStringById(R.string.my_squads_title));

        setupAppBar(appBarLayout);

        String url = (String) imageBg.getTag();
        imageLoader.loadBackground(url, imageBg);

        // Must run before attachView and loadSquads, because the presenter's callbacks use the
        // adapter.
        setupRecycler();

        presenter.attachView(this);
        presenter.loadSquads();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this view from the presenter once the fragment's views are destroyed.
        presenter.detachView();
    }

    @Override
    public void showSquads(List<ListItem> items) {
        adapter.updateItems(items);

        // The label follows the adapter's count after the update, so an empty list passed here
        // also shows it.
        setNoDataVisible(adapter.getItemCount() == 0);
    }

    @Override
    public void showEmpty() {
        // Clears the adapter and shows the no-data label.
        adapter.updateItems(new ArrayList<ListItem>());
        adapter.notifyDataSetChanged();
        setNoDataVisible(true);
    }

    @Override
    public void showDeleted(String squadId) {
        removeSquad(squadId);
    }

    private void removeSquad(String squadId) {
        // A null adapter (no view built yet) or an empty list leaves nothing to remove.
        if(adapter == null || adapter.getItemCount() == 0) {
            return;
        }

        for(int i = 0; i < adapter.getItemCount(); i++) {
            // Only MySquadItem rows with a non-null squad are compared by id. For example, with
            // squads A and B in rows 0 and 1 and squadId equal to B's id, row 0 is passed over and
            // row 1 is removed.
            if(adapter.getItem(i) instanceof MySquadItem && ((MySquadItem)adapter.getItem(i)).getSquad() != null &&
                   ((MySquadItem)adapter.getItem(i)).getSquad().getId().equals(squadId)) {
                adapter.removeItemDeferred(i);
                // Stops at the first match, so only one row is removed even if ids repeat.
                return;
            }
        }
    }

    public void setNoDataVisible(boolean visible) {
        // GONE is used rather than INVISIBLE, so the hidden label takes no layout space.
        textNoData.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
