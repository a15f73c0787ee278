/*
 * Presenter for the squad builder. It loads a player's page when a PlayerSelectedEvent arrives,
 * searches squad info by query, and creates or updates a saved squad using the stored user's
 * token. Each request runs on the io scheduler, is observed on the main thread through a
 * LoadingObserver and is tracked with addDisposable. attachView must be called to register for
 * events, and detachView clears the view, which the search, create and update callbacks check
 * before use.
 */
package squad;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.squad.SaveSquadResponse;
import com.syrovik.app.model.squad.SquadPayload;
import com.syrovik.app.mvp.global.GlobalActivity;

import events.PlayerSelectedEvent;
import app.fifa.AppInit;
import listeners.PresenterListener;
import app.navigation.ScreenNavigator;
import app.network.SquadApi;
import app.network.VoteApi;
import app.playerdata.PlayerConfig;
import app.model.squad.PlayerPage;
import app.prefs.PrefsStore;
import base.BasePresenter;
import app.rx.LoadingObserver;
import squadinfo.SquadResponse;

import retrofit2.Retrofit;

public class SquadPresenter extends BasePresenter implements PresenterListener {

    /**
     * Supplies the user token for save requests and holds the builder squad that is cleared after
     * a successful save.
     */
    PrefsStore squadRepository;
    /**
     * Navigator used to close the search once a player page has loaded.
     */
    ScreenNavigator listener;
    Retrofit retrofit;
    private SquadView view;
    /**
     * squadApi is built from VoteApi and serves player pages. playerApi is built from SquadApi and
     * serves squad search, create and update.
     */
    private VoteApi squadApi;
    private SquadApi playerApi;

    public SquadPresenter() {
        // Injection sets retrofit, listener and squadRepository, and both create calls below need
        // retrofit already set.
        App.getAppComponent().inject(this);
        squadApi = retrofit.create(VoteApi.class);
        playerApi = retrofit.create(SquadApi.class);
    }

    @Override
    public void onEvent(Object o) {
        if (o instanceof PlayerSelectedEvent) {
            // Events without a player id are ignored.
            if (((PlayerSelectedEvent) o).getPlayerId() != null) {
                loadPlayer(((PlayerSelectedEvent) o).getPlayerId());
            }
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    public void loadPlayer(String playerId) {
        // Requests the player page for the current PlayerConfig season, passing the id and the
        // type "player".
        LoadingObserver<PlayerPage> subscribe = squadApi
                .getVoteCounts(AppInit.getPlayerScreenInfoUrl(
                        PlayerConfig.getSeason()), playerId, "player")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<PlayerPage>(true, true) {
                    @Override
                    public void onNext(PlayerPage voteCounts) {
                        // Unlike the other callbacks, this one uses view without a null check.
                        // After showing the page, it closes the search and hides the keyboard if a
                        // GlobalActivity instance exists.
                        view.showPlayerDetails(voteCounts);
                        listener.closeSearch();
                        if (GlobalActivity.getInstance() !=null){
                            GlobalActivity.getInstance().hideKeyboard();
                        }
                    }
                });
        addDisposable(subscribe);
    }

    public void searchPlayer(String query) {
        addDisposable(playerApi
                .getSquadInfo(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<SquadResponse>(true, true) {
                    @Override
                    public void onNext(SquadResponse response) {
                        // Shows the result only when success is true and data is present. A null
                        // success counts as failure.
                        if (response.getSuccess() != null && response.getSuccess() && response.getData() != null) {
                            if (view != null)
                                view.showPlayer(response);
                        } else {
                            // Any other reply shows the server error string in the drawer
                            // snackbar.
                            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.server_error_content), 328);
                        }
                    }
                }));
    }

    public void createSquad(SquadPayload squadPayload) {
        // Sends the formation, the payload's player JSON and the squad name with the user's token,
        // so getUser must return a user here.
        addDisposable(playerApi
                .createSquad(AppInit.getSaveSquadUrl(),
                        squadRepository.getUser().getToken(),
                        squadPayload.getFormation(),
                        squadPayload.buildPlayerJson(),
                        squadPayload.getSquadName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<SaveSquadResponse>(true, true) {
                    @Override
                    public void onNext(SaveSquadResponse response) {
                        if (response.getSuccess() != null && response.getSuccess()) {
                            // Clears the stored builder squad once the server accepts the save,
                            // then reports the returned squad id if a view is attached.
                            squadRepository.saveBuilderSquad(null);
                            if (view != null)
                                view.onSquadCreated(response.getSquadId());
                        } else {
                            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.server_error_content), 328);
                        }
                    }
                }));
    }

    public void attachView(SquadView view) {
        this.view = view;
        register(this);
    }

    public void updateSquad(SquadPayload squadPayload) {
        // Same request as createSquad, plus the payload's squad id.
        addDisposable(playerApi
                .updateSquad(AppInit.getSaveSquadUrl(),
                        squadRepository.getUser().getToken(),
                        squadPayload.getFormation(),
                        squadPayload.buildPlayerJson(),
                        squadPayload.getSquadName(),
                        squadPayload.getSquadId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<SaveSquadResponse>(true, true) {
                    @Override
                    public void onNext(SaveSquadResponse response) {
                        if (response.getSuccess() != null && response.getSuccess()) {
                            // On success, clears the builder squad and reports the returned id
                            // through onSquadUpdated.
                            squadRepository.saveBuilderSquad(null);
                            if (view != null)
                                view.onSquadUpdated(response.getSquadId());
                        } else {
                            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.server_error_content), 328);
                        }
                    }
                }));
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRetry() {
        // Retry hands control back to the view to reload the squad. It needs an attached view.
        view.reloadSquad();
    }
}
