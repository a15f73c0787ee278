/*
 * Serves the names that DataRepository.searchClubNames returns, wrapped as FormationItem rows, to
 * the attached PlayersListener; every call made after detachView is ignored because the view is
 * null.
 */
package app.formation;

import app.callback.PlayersListener;
import app.items2.FormationItem;
import app.util.DataRepository;
import base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the builder's formations, by name, for the formation dialog: all of them once a view
 * attaches, then those whose name contains the typed text.
 */
public class FormationPresenter extends BasePresenter {
    private PlayersListener view;

    private List<FormationItem> toItems(List<String> names) {
        List<FormationItem> items = new ArrayList<>();
        for (String name : names) {
            items.add(new FormationItem(name));
        }
        return items;
    }

    public void attachView(PlayersListener view) {
        this.view = view;
        // The view is set first so that search passes its null check and the view gets the full
        // list at once.
        search(null);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cleared after the base class detaches, so a search or cancel that arrives later finds no
        // view and returns.
        this.view = null;
    }

    /**
     * An empty or null query lists every formation.
     */
    public void search(String query) {
        if (view == null) return;
        view.onPlayersLoaded(toItems(DataRepository.searchClubNames(query)));
    }

    /**
     * The dialog's close button: the view is told that nothing was chosen, and closes.
     */
    public void cancel() {
        if (view != null) view.onLoadFailed();
    }
}
