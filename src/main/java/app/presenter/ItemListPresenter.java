/*
 * Loads the popular-players list through Retrofit and hands it to an ItemListView as list items.
 * The constructor injects settings and retrofit from the app component and then builds the
 * PlayerApi; that order matters, because retrofit is null until injection runs. loadItems fetches
 * on the IO scheduler and delivers results on the main thread. The first error triggers one
 * automatic reload, and any error after that shows the error state.
 */
package app.presenter;

import com.syrovik.app.App;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import base.BasePresenter;
import items.PlayerListItem;
import app.list.ListItem;
import app.network.PlayerApi;
import app.player2.Player;
import app.player2.PlayerListResponse;
import app.prefs.AppRepository;
import app.rx.LoadingObserver;
import app.util.PlayerViewHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.Retrofit;

public class ItemListPresenter extends BasePresenter {

    @Inject
    AppRepository settings;
    @Inject
    Retrofit retrofit;
    private ItemListView view;
    private PlayerApi api;
    private boolean retried = false;

    public ItemListPresenter() {
        App.getAppComponent().inject(this);
        api = retrofit.create(PlayerApi.class);
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    public void loadItems(boolean isPullToRefresh) {
        // The subscription is registered with addDisposable, and the view is called from onNext
        // and onError on the main thread.
        addDisposable(api.getPopularPlayers().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new LoadingObserver<PlayerListResponse>(isPullToRefresh, true) {

            @Override
            public void onNext(PlayerListResponse data) {
                // A response whose data is null is ignored. The view keeps whatever it showed
                // before and no error is raised.
                if (data.getData() != null) {
                    view.showItems(toItems(data.getData()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // retried is never reset, so only the first failure in this presenter's life gets
                // a retry. Every later failure, including one from a later pull-to-refresh, goes
                // straight to showError(true).
                if (retried) {
                    view.showError(true);
                } else {
                    retried = true;
                    loadItems(true);
                }
            }
        }));
    }

    /**
     * Null input gives an empty list. Otherwise there is one PlayerListItem per player, in the
     * same order.
     */
    protected List<ListItem> toItems(List<Player> items) {
        List<ListItem> mItems = new ArrayList<>();
        if (items == null)
            return mItems;
        for (Player item : items) {
            mItems.add(new PlayerListItem(PlayerViewHelper.playerToCard(item)));
        }
        return mItems;
    }

    public void setView(ItemListView view) {
        this.view = view;
    }
}
