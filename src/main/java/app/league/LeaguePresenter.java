/*
 * Wraps leagues from DataRepository as FilterLeagueItem rows and pushes them to the attached
 * PlayersListener: all leagues on attach, the matches of each search after that, and onLoadFailed
 * on cancel.
 */
package app.league;

import com.syrovik.app.model.FilterLeagueModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.PlayersListener;
import app.items2.FilterLeagueItem;
import app.util.DataRepository;
import base.BasePresenter;

/**
 * Presenter of the league picking dialog of the exclude row: it lists the leagues and narrows
 * them to a search, like the club and nation dialogs' presenters.
 */
public class LeaguePresenter extends BasePresenter {
    private PlayersListener view;

    private List<FilterLeagueItem> toItems(List<FilterLeagueModel> models) {
        List<FilterLeagueItem> items = new ArrayList<>();
        // A null list from the repository yields an empty list, so toItems always returns a list
        // and never null.
        if (models == null) return items;
        for (FilterLeagueModel league : models) {
            items.add(new FilterLeagueItem(league));
        }
        return items;
    }

    /**
     * The leagues are shown as soon as the view is attached.
     */
    public void attachView(PlayersListener view) {
        this.view = view;
        // There is no null check here, unlike in search and cancel, so the view passed in must not
        // be null.
        view.onPlayersLoaded(toItems(DataRepository.getLeagues()));
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    public void search(String query) {
        if (view == null) return;
        view.onPlayersLoaded(toItems(DataRepository.searchLeagues(query)));
    }

    /**
     * Closing is reported through onLoadFailed, as the club dialog's presenter does.
     */
    public void cancel() {
        if (view == null) return;
        view.onLoadFailed();
    }
}
