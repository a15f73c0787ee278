/*
 * Loads and deletes the user's saved squads through the squads API and delivers the results to an
 * attached SquadListView. Each request runs on the IO scheduler, reports on the main thread and is
 * registered through addDisposable. A response whose success flag is not true shows a server-error
 * snackbar instead. attachView stores the view and registers on the bus, and detachView clears it,
 * so responses arriving later skip the view.
 */
package app.squads;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.my_squads.MySquadsResponse;
import com.syrovik.app.model.my_squads.MySquadsStatus;
import com.syrovik.app.mvp.global.GlobalActivity;
import app.items2.MySquadItem;
import app.list.ListItem;
import app.network.MySquadsApi;
import app.prefs.PrefsStore;
import app.rx.LoadingObserver;
import app.bus.BusListener;
import app.fifa.AppInit;
import base.BasePresenter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Retrofit;

import com.syrovik.app.model.my_squads.MySquad;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SquadListPresenter extends BasePresenter implements BusListener {

    @Inject
    Retrofit retrofit;
    @Inject
    PrefsStore session;
    private SquadListView view;
    private MySquadsApi api;

    public SquadListPresenter() {
        App.getAppComponent().inject(SquadListPresenter.this);
        // Must follow injection, because retrofit is only set by it.
        api = retrofit.create(MySquadsApi.class);
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    public void attachView(SquadListView view) {
        this.view = view;
        register(this);
    }

    /**
     * Sends the user's token and the squad id. On success the view is told which id was removed,
     * so it can update without reloading.
     */
    public void deleteSquad(final String id) {
        addDisposable(
                api.deleteSquad(AppInit.getDeleteSquadUrl(), session.getUser().getToken(), id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new LoadingObserver<MySquadsStatus>(true, true) {
                            @Override
                            public void onNext(MySquadsStatus t) {
                                // getSuccess is a Boolean, so a null flag counts as failure.
                                if (t.getSuccess() != null && t.getSuccess()) {
                                    if(view != null) {
                                        view.showDeleted(id);
                                    }
                                } else {
                                    GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.server_error_content), 328);
                                }
                            }
                        }));
    }

    /**
     * Fetches all squads for the user's token and hands them to the view as list items.
     */
    public void loadSquads() {
        addDisposable(
                api.getMySquads(AppInit.getMySquadsUrl(), session.getUser().getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new LoadingObserver<MySquadsResponse>(true, true) {
                            @Override
                            public void onNext(MySquadsResponse t) {
                                if (t.getSuccess() != null && t.getSuccess()) {
                                    if (view != null) {
                                        // toItems turns a null data list into an empty list, so
                                        // the view always gets a list.
                                        view.showSquads(toItems(t.getData()));
                                    }
                                } else {
                                    GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.server_error_content), 328);
                                }
                            }
                        }));
    }

    /**
     * Wraps each squad in a MySquadItem, keeping the order. A null input gives an empty list,
     * never null.
     */
    protected List<ListItem> toItems(List<MySquad> list) {
        List<ListItem> items = new ArrayList<>();
        if (list == null) {
            return items;
        }
        for (MySquad item : list) {
            items.add(new MySquadItem(item));
        }
        return items;
    }

    /**
     * Shows the empty state only when a view is attached.
     */
    @Override
    public void onEmpty() {
        if (view != null) {
            view.showEmpty();
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onEvent(Object event) {

    }
}
