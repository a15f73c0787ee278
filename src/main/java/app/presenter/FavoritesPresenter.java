/*
 * Reloads the favourite list on each FavoritesChangedEvent; attaching only registers the listener,
 * so the first list appears when loadData is called.
 */
package app.presenter;

import com.syrovik.app.App;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import eventbus.EventListener;
import events.FavoritesChangedEvent;
import app.items2.FavoritePlayerItem;
import app.list.ListItem;
import app.model.squad.TeamInfo;
import app.prefs.AppRepository;

/**
 * Lists the favourite players the repository stores (newest first) and lists them again whenever
 * a player is added to or removed from the favourites while the view is attached.
 */
public class FavoritesPresenter extends BasePresenter implements EventListener {

    AppRepository repository;
    private FavoritesView view;

    public FavoritesPresenter() {
        // Fills repository before any other method can run, so loadData can read it.
        App.getAppComponent().inject(this);
    }

    public void attachView(FavoritesView view) {
        this.view = view;
        register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    public void loadData() {
        // An event that arrives after detachView finds no view and is ignored here.
        if (view == null) return;

        List<ListItem> items = new ArrayList<>();
        for (TeamInfo player : repository.getHistoryEntries()) {
            items.add(new FavoritePlayerItem(player));
        }
        // One FavoritePlayerItem per stored entry, in the repository's order; an empty store gives
        // an empty list.
        view.showPlayers(items);
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof FavoritesChangedEvent) {
            loadData();
        }
    }
}
