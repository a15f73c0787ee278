/*
 * Drives the league search screen. search fetches leagues for a query over Retrofit, keeps them in
 * results and shows them as list items, while filter narrows that kept list locally. showRecent
 * reads tagged session history from the repository, and it runs again on each UpdateEvent once
 * attachView has registered the presenter. Network work runs on the io scheduler and results
 * arrive on the main thread.
 */
package search;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.syrovik.app.App;

import events.UpdateEvent;
import app.fifa.AppInit;
import app.items2.LeagueItem;
import app.league.model.League;
import app.league.model.LeagueResponse;
import app.list.ListItem;
import listeners.PresenterListener;
import app.network.UrlApi;
import app.prefs.AppRepository;
import base.BasePresenter;
import app.profile.SessionData;
import app.rx.LoadingObserver;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class SearchPresenter extends BasePresenter implements PresenterListener {

    AppRepository historyRepository;
    Retrofit retrofit;
    private SearchView view;

    private List<League> results = new ArrayList<>();
    private UrlApi searchApi;

    public SearchPresenter() {
        // Injection sets retrofit and historyRepository, and the create call below needs retrofit
        // already set.
        App.getAppComponent().inject(this);
        searchApi = retrofit.create(UrlApi.class);
    }

    @Override
    public void onEvent(Object o) {
        if (o instanceof UpdateEvent) {
            showRecent();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    /**
     * Case-insensitive substring match over the last fetched leagues, so query "pre" keeps
     * "Premier League". Leagues with null names are skipped, and query must not be null. The view
     * must still be attached.
     */
    public void filter(String query) {
        List<League> templateList = new ArrayList<>();
        for (League t : results) {
            if (t.getName() != null && t.getName().toLowerCase().contains(query.toLowerCase())) {
                templateList.add(t);
            }
        }
        view.showResults(toItems(templateList));
    }

    public void search(String query) {
        if (query == null) {
            return;
        }
        Observable<LeagueResponse> search = searchApi
                .fetchPage(AppInit.getLeagueByYearUrl(query));
        disposables.add(search
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<LeagueResponse>(true, true) {
                    @Override
                    public void onNext(LeagueResponse response) {
                        if (response.getData() != null) {
                            // A null league list is stored as empty so filter can iterate it,
                            // while toItems turns the same null into an empty item list.
                            results = response.getData().getLeagues() != null ? response.getData().getLeagues() : new ArrayList<>();
                            view.showResults(toItems(response.getData().getLeagues()));
                        } else {
                            // A response without data goes down the observer's error path instead
                            // of showing anything.
                            super.onError(new Throwable());
                        }
                    }
                }));
    }

    public void attachView(SearchView view) {
        this.view = view;
        // Registering this presenter lets onEvent receive UpdateEvent and refresh the
        // recent list.
        register(this);
    }

    public void showRecent() {
        SessionData history = historyRepository.getCache();
        // Nothing is shown when there is no cache, no tag list or an empty one.
        if (history == null || history.getTags() == null || history.getTags().size() == 0) {
            return;
        }
        view.showRecent(history.getTags(), history.getSessionId());
    }

    /**
     * Wraps each League in a LeagueItem. Null input gives an empty list.
     */
    protected List<ListItem> toItems(List<League> responseItems) {
        List<ListItem> items = new ArrayList<>();
        if (responseItems == null) {
            return items;
        }
        for (League item : responseItems) {
            items.add(new LeagueItem(item));
        }
        return items;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onCancel() {

    }
}
