/*
 * Presenter for the team screen. The constructor injects dependencies and builds the TeamApi
 * client, start feeds cached years and versions to the view, and loadDetails fetches one team and
 * passes it to the view. attachView must come before start or loadDetails, because both call the
 * view without a null check.
 */
package teamdetails;

import com.syrovik.app.App;

import app.fifa.AppInit;
import app.network.TeamApi;
import app.prefs.AppRepository;
import app.profile.SessionData;
import app.rx.LoadingObserver;
import base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.Retrofit;

import teamdata.PlayerSquad;

/**
 * Presenter of the team screen: the years and versions come from the session the app cached at
 * start, the team itself from the server.
 */
public class TeamDetailsPresenter extends BasePresenter {

    /**
     * Package-private so TeamDetailsPresenterInjector can set them during the constructor's
     * inject call.
     */
    Retrofit retrofit;
    AppRepository repository;

    /**
     * Built once in the constructor from the injected Retrofit and reused for every load.
     */
    private TeamApi api;
    private TeamDetailsView view;

    public TeamDetailsPresenter() {
        // Injection must run first, because retrofit stays null until inject fills it.
        App.getAppComponent().inject(this);
        api = retrofit.create(TeamApi.class);
    }

    public void attachView(TeamDetailsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cleared after super.detachView so the presenter no longer holds the screen.
        view = null;
    }

    /**
     * Hands the cached years and each year's versions to the view; with no cache it gets nothing.
     */
    public void start() {
        SessionData session = repository.getCache();
        if (session == null) {
            return;
        }
        view.showYears(session.getTags());
        view.onVersionsLoaded(session.getCache());
    }

    /**
     * Loads the team of that year at that version; without a version the server gives the year's
     * latest. A null year asks the server for its default year.
     */
    public void loadDetails(String teamId, String year, String version) {
        // A null version selects getTeamInfo; otherwise getTeamStats is called with that version.
        // Both take the URL that AppInit.getTeamUrl builds from the year.
        Observable<PlayerSquad> source = version == null
                ? api.getTeamInfo(AppInit.getTeamUrl(year), teamId)
                : api.getTeamStats(AppInit.getTeamUrl(year), teamId, version);
        // The request runs on the io scheduler and the result arrives on the main thread, where
        // onNext touches the view.
        addDisposable(source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<PlayerSquad>(true, true) {
                    @Override
                    public void onNext(PlayerSquad squad) {
                        view.onDetailsLoaded(squad);
                    }
                }));
    }
}
