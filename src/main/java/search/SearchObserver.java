/*
 * Handles clicks on league results. It hides the keyboard and, for a non-null league, asks the
 * injected navigator to open that league's teams with the current query.
 */
package search;

import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.league.model.League;
import app.list.ItemClickListener;
import app.navigation.ScreenNavigator;

public class SearchObserver implements ItemClickListener<League> {

    private String query;
    ScreenNavigator presenter;

    public SearchObserver(String query) {
        this.query = query;
        // presenter is set by this injection, so it must run before any click arrives.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onItemClick(League item) {
        GlobalActivity.getInstance().hideKeyboard();
        if (item != null) {
            presenter.openTeamsForLeague(item.getId(), query);
        }
    }

    /**
     * Replaces the query forwarded on later clicks.
     */
    public void setQuery(String query) {
        this.query = query;
    }
}
