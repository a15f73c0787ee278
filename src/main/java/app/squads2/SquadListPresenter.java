/*
 * Loads pages of community squads over the network and hands them to a SquadListView as list
 * items. The constructor has the app component inject Retrofit and then builds the
 * CommunitySquadsApi from it. fetchSquads runs the request on the io scheduler, delivers the
 * result on the main thread, and gives the subscription to the base presenter through
 * addDisposable. attachView sets the view and detachView clears it, so a response that arrives
 * after detaching is dropped.
 */
package app.squads2;

import base.BasePresenter;
import app.items2.CommunitySquadItem;
import lifecycle.PresenterLifecycle;
import app.list.ListItem;
import app.network.CommunitySquadsApi;
import app.rx.LoadingObserver;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.community_squads.CommunitySquad;
import com.syrovik.app.model.community_squads.CommunitySquadsResponse;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import retrofit2.Retrofit;

public class SquadListPresenter extends BasePresenter implements PresenterLifecycle {

    private SquadListView view;
    private CommunitySquadsApi service;

    @Inject Retrofit retrofit;

    public SquadListPresenter() {
        App.getAppComponent()
                .inject(this);
        // retrofit is only filled by the inject call above, so the service has to be created after
        // it.
        this.service = retrofit.create(CommunitySquadsApi.class);
    }

    @Override public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override public void onResume() {
    }

    /**
     * Has no effect when no view is attached.
     */
    @Override public void clear() {
        if (view == null) return;

        view.clearItems();
    }

    @Override public void onEvent(Object event) {

    }

    /**
     * The page number and the filter map are passed to the API unchanged.
     */
    public void fetchSquads(int page, Map<String, String> filter) {
        addDisposable(service.getCommunitySquads(page, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<CommunitySquadsResponse>(true, true) {
                    @Override public void onNext(CommunitySquadsResponse response) {
                        // A reply with no data or no squad list shows the server-error snackbar;
                        // this check comes before the view check, so the snackbar appears even
                        // when the view is detached.
                        if (response.getData() == null || response.getData().getSquads() == null) {
                            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.server_error_content), 328);
                            return;
                        }
                        if (view == null) return;
                        view.showItems(toItems(response.getData().getSquads()));
                    }
                })
        );
    }

    /**
     * Besides storing the view, this calls register(this) so the presenter is handled through its
     * PresenterLifecycle methods.
     */
    public void attachView (SquadListView squadsView) {
        this.view = squadsView;

        register(this);
    }

    /**
     * Makes one CommunitySquadItem for each squad, keeping the order; a null list gives an empty
     * one.
     */
    protected List<ListItem> toItems(List<CommunitySquad> models) {
        List<ListItem> items = new ArrayList<>();
        if(models == null) return items;
        for(CommunitySquad model : models) {
            items.add(new CommunitySquadItem(model));
        }
        return items;
    }

}
