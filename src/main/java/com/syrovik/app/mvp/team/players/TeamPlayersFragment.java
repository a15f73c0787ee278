/*
 * Shows the players of the squad selected in the activity's SearchViewModel as a RecyclerView
 * list, with an optional ad row and an empty-state text when there are no players. The fragment
 * argument chooses between the full squad and the loaned players. onCreate reads the argument and
 * the shared view model. onCreateView then binds the views, builds the adapter, attaches the
 * presenter and fills the list, in that order, because loadPlayers needs both the adapter and
 * textNoData. The ad row stays hidden until setVisibleToUser(true) reveals it through showLoading.
 */
package com.syrovik.app.mvp.team.players;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import app.items2.AdsItem;
import app.items2.PlayerItem2;
import app.list.ItemListAdapter;
import app.list.ListItem;
import app.player2.Player;
import app.search.SearchViewModel;

import playerlist.PlayerClickListener;

import teamplayers.TeamPlayersPresenter;
import teamplayers.TeamPlayersView;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import base.BaseFragment;

import teamdata.PlayerSquad;

public class TeamPlayersFragment extends BaseFragment implements TeamPlayersView {

    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.text_no_results) TextView textNoData;

    // variables
    private ItemListAdapter adapter;
    /**
     * Refreshed from the view model on every loadPlayers call.
     */
    private PlayerSquad squad;
    private TeamPlayersPresenter presenter = new TeamPlayersPresenter();
    /**
     * 365 selects the full squad list; any other value selects the loaned players (see
     * loadPlayers).
     */
    private int playerType = 365;
    private SearchViewModel viewModel;

    /**
     * Set by setVisibleToUser; showLoading reveals the ad only while this is true.
     */
    private boolean visible = false;

    /**
     * The type is stored under the key TeamPlayersFragment_type and read back in onCreate; a
     * fragment created without it keeps the default 365.
     */
    public static TeamPlayersFragment newInstance(int playerType) {
        Bundle args = new Bundle();
        args.putInt("TeamPlayersFragment_type", playerType);
        TeamPlayersFragment fragment = new TeamPlayersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("TeamPlayersFragment_type")) {
            playerType = getArguments().getInt("TeamPlayersFragment_type");
        }

        if (getActivity() != null) {
            // Scoped to the activity, so this fragment sees the same selected filter as other
            // fragments of that activity.
            viewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);

            squad = viewModel.getSelectedFilter();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_team_details_players, container, false);
        ButterKnife.bind(this, view);

        setupRecycler();

        // Attached once the list is set up and detached in onDestroyView, so the presenter's view
        // lifetime matches the fragment's view.
        presenter.attachView(this);

        loadPlayers();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detachView();
    }

    /**
     * Marking the fragment visible also reveals the ad row, if one is present.
     */
    public void setVisibleToUser(boolean isVisible) {
        this.visible = isVisible;
        if (isVisible) {
            showLoading();
        }
    }

    @Override
    public void showLoading() {
        if (this.visible) {
            // Only index 3 is checked, because buildItems places the ad there; with four or fewer
            // rows, or no ad at that index, nothing changes.
            if (adapter != null && adapter.getItemCount() > 3 && adapter.getItem(3) instanceof AdsItem) {
                ((AdsItem) adapter.getItem(3)).setVisible(true);
                adapter.notifyItemChanged(3);
            }
        }
    }

    /**
     * Prepends each row, so the result is the reverse of players. For non-premium accounts a
     * hidden ad is prepended just before the player at index size-3, which leaves three players
     * ahead of it: players A, B, C, D, E give E, D, C, ad, B, A. With fewer than three players no
     * ad is added, and null yields an empty list.
     */
    protected List<ListItem> buildItems(List<Player> players) {
        List<ListItem> items = new ArrayList<>();
        if (players == null) {
            return items;
        }

        for (int i = 0; i < players.size(); i++) {
            if (i == players.size() - 3 && !AccountManager.getInstance().isPremium()) {
                items.add(0, new AdsItem(false));
            }
            items.add(0, new PlayerItem2(players.get(i)));
        }

        return items;
    }

    private void setupRecycler() {
        // Clicks go to a PlayerClickListener built over the view model, so viewModel must already
        // be set in onCreate.
        adapter = new ItemListAdapter(new PlayerClickListener(viewModel));
        recycler.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        recycler.setAdapter(adapter);
    }

    /**
     * Re-reads the selected squad on each call and returns without touching the list when no squad
     * is selected.
     */
    public void loadPlayers() {
        squad = viewModel.getSelectedFilter();
        if (squad == null) {
            return;
        }

        // type 365 reads the full player list, any other type (366) the loaned players
        if (playerType == 365) {
            List<Player> players = squad.getAllPlayers();
            // A null list and an empty list both show the empty-state text, but only the empty
            // list replaces the adapter's rows.
            if (players == null) {
                textNoData.setVisibility(View.VISIBLE);
                return;
            }
            textNoData.setVisibility(players.size() == 0 ? View.VISIBLE : View.GONE);
            adapter.updateItems(buildItems(players));
        } else {
            List<Player> players = squad.getLoanedPlayers();
            if (players == null) {
                textNoData.setVisibility(View.VISIBLE);
                return;
            }
            textNoData.setVisibility(players.size() == 0 ? View.VISIBLE : View.GONE);
            adapter.updateItems(buildItems(players));
        }
    }
}
