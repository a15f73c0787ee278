/*
 * Loads a player page from VoteApi and hands it to an attached PlayerView. loadPlayer shows the
 * page directly. For fetchPlayer, setPosition first opens a search tagged with this presenter's
 * hashCode, and a PlayerSelectedEvent carrying that id triggers a fetch. That page is shown at the
 * stored position, and then the search is closed. videoId and language are kept so that an event
 * can reuse them.
 */
package app.player3;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import base.BasePresenter;
import app.bus.BusListener;
import events.PlayerSelectedEvent;
import app.fifa.AppInit;
import app.model.squad.PlayerPage;
import app.navigation.ScreenNavigator;
import app.network.VoteApi;
import app.rx.LoadingObserver;

import retrofit2.Retrofit;

public class PlayerPresenter extends BasePresenter implements BusListener {
    private VoteApi api;
    private int position;

    ScreenNavigator view;

    Retrofit retrofit;

    private PlayerView playerView;
    private String videoId = null;
    private String language = null;

    public PlayerPresenter() {
        // Injection must run first, because it sets the retrofit field that creates the api.
        App.getAppComponent().inject(this);
        api = retrofit.create(VoteApi.class);
    }

    @Override
    public void onEvent(Object object) {
        if (object instanceof PlayerSelectedEvent) {
            PlayerSelectedEvent event = (PlayerSelectedEvent) object;
            // Events meant for other presenters are ignored by comparing the target id with
            // hashCode(). Nothing is fetched until a videoId has been set through loadPlayer or
            // setVideoId.
            if (event.getPlayerId() != null && event.getTargetId() == hashCode() && videoId != null) {
                fetchPlayer(event.getPlayerId(), videoId, language);
            }
        }
    }

    @Override
    public void onStart() {
        BusListener.super.onStart();
        // Pages that arrive after this are dropped until attachView sets a view again.
        playerView = null;
    }

    public void setPosition(int position) {
        this.position = position;
        this.view.openSearch("", hashCode());
    }

    public void loadPlayer(String playerId, String videoId, String selectedLanguage) {
        this.videoId = videoId;
        this.language = selectedLanguage;
        String url = AppInit.getPlayerScreenInfoUrl(videoId);
        // With a language the stats endpoint is called, otherwise the counts endpoint. The request
        // runs on the io scheduler, the result is delivered on the Android main thread, and the
        // subscription is handed to addDisposable.
        addDisposable((selectedLanguage != null
                ? api.getVoteStats(url, playerId, "player", selectedLanguage)
                : api.getVoteCounts(url, playerId, "player"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<PlayerPage>(true, true) {
                    @Override
                    public void onNext(PlayerPage playerPage) {
                        if (playerView == null) {
                            return;
                        }
                        playerView.showPlayer(playerPage);
                    }
                }));
    }

    /**
     * Unlike loadPlayer, this does not store videoId or language.
     */
    public void fetchPlayer(String playerId, String videoId, String selectedLanguage) {
        String url = AppInit.getPlayerScreenInfoUrl(videoId);
        addDisposable((selectedLanguage != null
                ? api.getVoteStats(url, playerId, "player", selectedLanguage)
                : api.getVoteCounts(url, playerId, "player"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<PlayerPage>(true, true) {
                    @Override
                    public void onNext(PlayerPage playerPage) {
                        if (playerView == null) {
                            return;
                        }
                        playerView.showPlayerAt(playerPage, position);
                        PlayerPresenter.this.view.closeSearch();
                        if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance().hideKeyboard();
                    }
                }));
    }

    public void attachView(PlayerView view) {
        this.playerView = view;
        register(this);
    }

    @Override
    public void onPlayerStopped() {
        playerView.releasePlayer();
    }

    @Override
    public void onPlayerReleased() {

    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
