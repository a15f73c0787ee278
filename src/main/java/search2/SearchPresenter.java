/*
 * Runs player searches for a SearchView and waits a set delay after each query, so only the last
 * query of a quick burst reaches the server. search schedules doSearch on a Handler. doSearch
 * fetches cards on an IO thread and shows them, or an empty list, on the main thread. attachView
 * must run first: it stores the view, registers this presenter as the global search listener
 * unless the view type is 850, and reads the delay. detachView undoes the registration.
 */
package search2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Handler;

import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.network.PlayerApi;
import app.items2.PlayerItem;
import app.prefs.AppRepository;
import app.rx.LoadingObserver;
import app.player.PlayerCard;

import retrofit2.Retrofit;

import base.BasePresenter;

public class SearchPresenter extends BasePresenter {

    Retrofit retrofit;

    AppRepository dataManager;
    private SearchView view;
    /**
     * Time of the latest scheduleSearch call; doSearch compares against it to drop stale queries.
     */
    private long lastRequestTime = 0;
    /**
     * Wait in milliseconds, matching postDelayed and currentTimeMillis. It is 0 until attachView
     * reads it from dataManager.getMinVersion(), so searches before attaching run at once.
     */
    private long delay = 0;
    private PlayerApi service;

    public SearchPresenter() {
        App.getAppComponent().inject(this);
        service = retrofit.create(PlayerApi.class);
    }

    /**
     * Example with delay 500: "a" is scheduled at 0 and "ab" at 200, setting lastRequestTime to
     * 200. At 500 the first run sees 500-500=0, below 200, and returns. At 700 the second sees
     * 200, not below 200, and searches for "ab".
     */
    private void doSearch(String query) {
        // a newer query was scheduled within the delay; it runs its own search
        if (System.currentTimeMillis() - delay < lastRequestTime)
            return;

        addDisposable(service.searchPlayers(dataManager.getCache().getSessionId(), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<List<PlayerCard>>(false, true) {
                    @Override
                    public void onNext(List<PlayerCard> playerCards) {
                        if (getView() != null) {
                            getView().showItems(toItems(playerCards));
                            // The empty state shows only when the server returned no cards.
                            getView().showEmptyState(playerCards.size() == 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() != null) {
                            // On failure the old results are replaced by an empty list, so stale
                            // cards never stay next to the empty state.
                            getView().showItems(new ArrayList<PlayerItem>());
                            getView().showEmptyState(true);
                        }
                    }
                }));
    }

    private void scheduleSearch(final String query) {
        lastRequestTime = System.currentTimeMillis();
        // Handler() binds to the calling thread's Looper, so search must be called on a thread
        // that has one, such as the main thread. Each call posts its own delayed run.
        new Handler().postDelayed(() -> SearchPresenter.this.doSearch(query), delay);
    }

    @Override
    public void detachView() {
        // Views of type 850 never registered as the search listener in attachView, so only the
        // others unregister here.
        if(view != null && view.getType() != 850)
            GlobalActivity.getInstance().setSearchListener(null);
        super.detachView();
        this.view = null;
    }

    public void clearResults() {
        view.showItems(new ArrayList<PlayerItem>());
        view.showEmptyState(false);
    }

    public void refreshResults() {
        if(view == null)
            return;
        // Shows the stored favorites rather than the last search result.
        view.showItems(toItems(dataManager.getFavorites()));
        view.showEmptyState(false);
    }

    public void attachView(SearchView searchView) {
        // Without the global activity the view is not stored, so later calls that check for a view
        // do nothing.
        if(GlobalActivity.getInstance() == null)
            return;
        view = searchView;
        if(view.getType() != 850)
            GlobalActivity.getInstance().setSearchListener(SearchPresenter.this);
        delay = dataManager.getMinVersion();
    }

    /**
     * Returns an empty list for null input; each card is wrapped unchanged in a PlayerItem.
     */
    protected List<PlayerItem> toItems(List<PlayerCard> players) {
        List<PlayerItem> items = new ArrayList<>();
        if (players == null)
            return items;
        for (PlayerCard player : players) {
            items.add(new PlayerItem(player));
        }
        return items;
    }

    private SearchView getView() {
        return view;
    }

    public void search(String query) {
        scheduleSearch(query);
    }
}
