/*
 * Drives screen-wide actions for a FilterView. It opens and closes the replies and
 * search-and-filters panels as fragments in fixed containers, reports whether they are shown, and
 * makes network calls for a player's vote counts, logout and session validation. The constructor
 * injects prefs, Retrofit and the navigator, then builds the two API interfaces from Retrofit.
 * attachView must come before any panel method, since they all read the view's fragment manager,
 * and detachView clears it. Network results are observed on the main thread and reach the view
 * through getView, which reads the field at the time of the callback.
 */
package com.syrovik.app.mvp.global;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.login.LoginData;
import com.syrovik.app.model.login.LoginStatus;
import com.syrovik.app.mvp.player.comments.replays.ReplaysFragment;
import com.syrovik.app.mvp.search_and_filters.SearchAndFiltersFragment;

import app.network.LoginApi;
import app.network.VoteApi;
import comments.Comment;
import app.items2.CommentItem;
import app.model.squad.PlayerPage;
import app.navigation.ScreenNavigator;
import app.prefs.PrefsStore;
import app.api.model.ApiResponse;
import app.rx.LoadingObserver;
import app.ui.FilterView;

import eventbus.EventListener;

import events.ProgressEvent;

import io.reactivex.rxjava3.core.Observable;

import app.fifa.AppInit;

import javax.inject.Inject;

import retrofit2.Retrofit;

import base.BaseFragment;
import base.BasePresenter;

public class GlobalPresenter extends BasePresenter implements EventListener {

    @Inject PrefsStore prefs;
    @Inject Retrofit retrofit;
    @Inject ScreenNavigator navigator;

    /**
     * Both API interfaces are built once in the constructor from the injected Retrofit and reused
     * for every request.
     */
    private VoteApi playerApi;
    /**
     * Set by attachView and cleared by detachView, so it is null outside that span.
     */
    private FilterView view;
    private LoginApi accountApi;

    public GlobalPresenter() {
        // Injection has to run first: it fills retrofit, which the next two lines need to build
        // the API interfaces.
        App.getAppComponent().inject(this);
        playerApi = retrofit.create(VoteApi.class);
        accountApi = retrofit.create(LoginApi.class);
    }

    @Override
    public void onEvent(Object event) {
        // Only ProgressEvent is handled. Any other event is ignored, and so is a ProgressEvent
        // that arrives while no view is attached.
        if (event instanceof ProgressEvent) {
            if (view != null) view.showProgress();
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void detachView() {
        super.detachView();
        // The base class is detached before the view reference is dropped, so getView returns null
        // to any network callback that arrives afterwards.
        this.view = null;
    }

    public void showReplays(Comment topComment) {
        // A null comment returns before the view is read, so no transaction is made.
        if (topComment == null) return;

        FragmentManager fm = view.getSupportFragmentManager();

        // The comment is wrapped in a CommentItem and serialised with Gson, so it travels in the
        // arguments Bundle as a plain string under the key ReplaysFragment_top_comment.
        String json = new Gson().toJson(new CommentItem(topComment), new TypeToken<CommentItem>() {
        }.getType());
        Bundle bundle = new Bundle();
        bundle.putString("ReplaysFragment_top_comment", json);

        Fragment fragment = new ReplaysFragment();
        fragment.setArguments(bundle);

        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        // replace removes whatever the replies container holds, so repeated calls leave a single
        // ReplaysFragment. The class-name tag is what hideReplays looks it up by.
        ft.replace(R.id.container_replays, fragment, ReplaysFragment.class.getName());
        // Committing after the host's state is saved throws IllegalStateException. In that case
        // the transaction is committed allowing state loss: it still runs but may not survive a
        // restore of the activity.
        if (fm.isStateSaved()) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }

    public void showSearchAndFilters(int type) {
        FragmentManager fm = view.getSupportFragmentManager();

        BaseFragment fragment = (BaseFragment) fm.findFragmentById(R.id.container_search_and_filters);
        // If the panel is already shown, only its tab changes: 783 (the search bar) shows the
        // search tab, which lists the favourites, and 884 (the filter icon) the filters. Any other
        // value leaves it as it is.
        if (fragment instanceof SearchAndFiltersFragment) {
            switch (type) {
                case 783:
                    ((SearchAndFiltersFragment) fragment).showFavoritesTab();
                    break;
                case 884:
                    ((SearchAndFiltersFragment) fragment).showFiltersTab();
                    break;
            }
        } else {
            // The first opening passes type to the new fragment under key.type. add is used here,
            // and because this branch runs only when the container holds no
            // SearchAndFiltersFragment, two panels are not stacked.
            Bundle bundle = new Bundle();
            bundle.putInt("key.type", type);

            Fragment f = new SearchAndFiltersFragment();
            f.setArguments(bundle);

            FragmentTransaction ft = fm.beginTransaction()
                    .add(R.id.container_search_and_filters, f, SearchAndFiltersFragment.class.getName());
            // Same state-saved guard as in showReplays.
            if (fm.isStateSaved()) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        }
    }

    public void loadPlayer(String gameName, String playerId, ResultCallback callback) {
        // If any argument is null the method returns without a request, and the callback is never
        // called.
        if (callback == null || gameName == null || playerId == null) return;
        // The request runs on the io scheduler and its result is delivered on the main thread.
        Disposable s = playerApi.getVoteCounts(AppInit.getPlayerScreenInfoUrl(playerId), gameName, "player")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<PlayerPage>(false, true) {
                    @Override
                    public void onNext(PlayerPage playerPage) {
                        // The PlayerPage itself is not used; each emission only reports success.
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs before the caller is told of the
                        // failure.
                        super.onError(e);
                        callback.onFailure();
                    }
                });
        addDisposable(s);
    }

    public void logout(GlobalActivity.ResultListener resultListener) {
        LoginData user = prefs.getUser();
        // Without a stored user or token no request is made, and the listener gets onError
        // straight away.
        if (user == null || user.getToken() == null) {
            if (resultListener != null) resultListener.onError();
            return;
        }

        Observable<ApiResponse> o = accountApi.postToUrl(AppInit.getDeleteUseRequestUrl(), user.getToken());
        Disposable sub = (Disposable) o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<ApiResponse>(true, true) {
                    @Override
                    public void onNext(ApiResponse response) {
                        // A response whose success flag is false counts as a failure, the same as
                        // a network error.
                        if (response.getSuccess()) {
                            // The stored user is cleared before the view and the listener are
                            // told, so anything they read from prefs already sees no session.
                            // showSession is skipped if the view has been detached.
                            prefs.saveUser(null);
                            if (getView(GlobalPresenter.this) != null) getView(GlobalPresenter.this).showSession(null);

                            if (resultListener != null) resultListener.onSuccess();
                        } else {
                            if (resultListener != null) resultListener.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (resultListener != null) resultListener.onError();
                    }
                });
        disposables.add(sub);
    }

    public void hideReplays() {
        FragmentManager fm = view.getSupportFragmentManager();
        // Found by the class-name tag that showReplays gives it. If none is present, nothing
        // happens.
        BaseFragment fragment = (BaseFragment) fm.findFragmentByTag(ReplaysFragment.class.getName());
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            // The same animation pair as on opening is set. For a remove, the exit animation,
            // slide_bottom_out, is the one that plays.
            ft.setCustomAnimations(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
            ft.remove(fragment);
            if (fm.isStateSaved()) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        }
    }

    public void hideSearchAndFilters() {
        FragmentManager fm = view.getSupportFragmentManager();
        // Looked up by the tag that showSearchAndFilters sets, and removed without an animation.
        BaseFragment fragment = (BaseFragment) fm.findFragmentByTag(SearchAndFiltersFragment.class.getName());
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction().remove(fragment);
            if (fm.isStateSaved()) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        }
    }

    /**
     * Closes the common search screen if it is on top, so a closed search leaves none behind.
     */
    public void resetSearch() {
        navigator.closeSearch();
    }

    public boolean isReplaysShown() {
        // Checks the type of the fragment in the container rather than the tag, so this is true
        // only while a ReplaysFragment fills container_replays.
        return (BaseFragment) view.getSupportFragmentManager().findFragmentById(R.id.container_replays) instanceof ReplaysFragment;
    }

    public boolean isSearchAndFiltersShown() {
        // Unlike isReplaysShown, this is true for any fragment in the container, whatever its
        // type.
        return (BaseFragment) view.getSupportFragmentManager().findFragmentById(R.id.container_search_and_filters) != null;
    }

    public void attachView(FilterView view) {
        this.view = view;
        // The presenter registers itself as an event listener on each attach, which is how onEvent
        // can reach the newly set view.
        register(this);
    }

    public void verifySession() {
        // Nothing happens when no one is logged in. Otherwise the stored token is sent for
        // validation.
        if (!prefs.isLoggedIn()) return;
        Disposable s = accountApi.validateToken(prefs.getUser().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<LoginStatus>(false, false) {
                    @Override
                    public void onNext(LoginStatus loginStatus) {
                        // A null status is treated the same as false. A true status leaves
                        // everything as it is.
                        if (loginStatus.getStatus() == null || !loginStatus.getStatus()) {
                            // Progress is hidden before the relogin dialog is shown.
                            getView(GlobalPresenter.this).hideProgress();
                            // The stored session is no longer valid: it is dropped and a new login offered.
                            getView(GlobalPresenter.this).showReloginDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to the base observer, and no relogin dialog is shown for
                        // a failed request.
                        super.onError(e);
                    }
                });
        addDisposable(s);
    }

    /**
     * Outcome of loadPlayer: onSuccess for each delivered page and onFailure on error. Neither is
     * called when loadPlayer returns early.
     */
    public interface ResultCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Reads the field at call time, so the anonymous observers see null once detachView has run.
     */
    private static FilterView getView(GlobalPresenter presenter) {
        return presenter.view;
    }
}
