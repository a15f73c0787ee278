/*
 * Loads the players for the updates filter and passes them to the attached view as list items. The
 * constructor has the app component inject retrofit and dataManager first and then builds the
 * PlayerApi service from retrofit, so that order is required. loadUpdates calls getPlayerFilters
 * with 1 and "updates" on an IO thread and delivers the reply on the main thread. There it maps
 * players through toItems or, on error, shows the empty state. setView attaches the view and
 * detachView clears it.
 */
package app.ui.updates;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.syrovik.app.App;

import java.util.ArrayList;
import java.util.List;

import app.network.PlayerApi;
import app.items2.PlayerItem;
import app.list.ListItem;
import app.player2.Player;
import app.player2.PlayerResponse;
import app.prefs.AppRepository;
import app.rx.LoadingObserver;
import app.util.PlayerViewHelper;

import retrofit2.Retrofit;

import base.BasePresenter;

public class UpdatesPresenter extends BasePresenter {

    Retrofit retrofit;

    AppRepository dataManager;
    private UpdatesView view;
    private PlayerApi service;

    public UpdatesPresenter() {
        App.getAppComponent().inject(this);
        service = retrofit.create(PlayerApi.class);
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    public void loadUpdates() {
        addDisposable(service.getPlayerFilters(1, "updates")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<PlayerResponse>(false, true) {
                    @Override
                    public void onNext(PlayerResponse playerResponse) {
                        // A reply without a data object shows nothing and leaves the current list
                        // as it was.
                        if (playerResponse.getData() != null)
                            getView().showItems(toItems(playerResponse.getData().getPlayers()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showEmptyState(true);
                    }
                }));
    }

    /**
     * Returns an empty list for null input, so the view always gets a list; each player becomes a
     * PlayerItem wrapping the card built by PlayerViewHelper.
     */
    protected List<ListItem> toItems(List<Player> players) {
        List<ListItem> items = new ArrayList<>();
        if (players == null)
            return items;
        for (Player player : players) {
            items.add(new PlayerItem(PlayerViewHelper.playerToCard(player)));
        }
        return items;
    }

    private UpdatesView getView() {
        return view;
    }

    public void setView(UpdatesView view) {
        this.view = view;
    }
}
