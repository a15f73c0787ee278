/*
 * Shows the favorites list. The presenter is attached in onCreateView and delivers items through
 * showPlayers, which feeds the adapter and toggles the no-results text. Views must be bound before
 * the app bar, background and recycler are set up, and the adapter must exist before loadData
 * runs. The presenter belongs to the fragment instance and is attached on each view creation and
 * detached in onDestroyView.
 */
package com.syrovik.app.mvp.favorites;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import base.BaseFragment;
import image.ImageLoader;
import app.list.ItemListAdapter;
import app.list.ListItem;
import app.presenter.FavoritesPresenter;
import app.presenter.FavoritesView;
import app.presenter.PlayerListener;

/**
 * Show list of players and manage data.
 */
public class FavoritesPlayersFragment extends BaseFragment implements FavoritesView {

    ImageLoader imageLoader;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.text_no_results)
    TextView textNoData;
    @BindView(R.id.image_bg)
    ImageView imageBg;

    private ItemListAdapter adapter;
    private FavoritesPresenter presenter = new FavoritesPresenter();


    public FavoritesPlayersFragment() {
        super();

        App.getAppComponent().inject(this);
    }


    private void setupRecycler() {
        // Every row shares this one PlayerListener, which the view holder stores when it receives
        // it in bind.
        adapter = new ItemListAdapter(new PlayerListener());

        recycler.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        recycler.setAdapter(adapter);
    }


    @Override
    public void showPlayers(List<ListItem> items) {
        adapter.updateItems(items);

        // Checks the adapter's count after the update, so an empty list shows the no-results text
        // and a non-empty one hides it with GONE.
        showEmptyState(adapter.getItemCount() == 0);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_favorites_players, container, false);
        ButterKnife.bind(this, view);

        setupAppBar(appBarLayout);

        // The background path is read from the image view's tag, which is cast to String.
        imageLoader.loadBackground((String) imageBg.getTag(), imageBg);

        setupRecycler();

        // setupRecycler runs before attaching and loading, because showPlayers dereferences
        // adapter.
        presenter.attachView(this);
        presenter.loadData();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, so each view creation attaches once and each
        // destruction detaches once.
        presenter.detachView();
    }

    public void showEmptyState(boolean show) {
        textNoData.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
