/*
 * Sends three kinds of calculation request through a CalcApi built from an injected Retrofit and
 * passes each result to the attached ApiResultView. Each fetch method first checks its arguments
 * for null; if any is null it shows a snackbar and sends nothing. Otherwise it runs the call on
 * the io scheduler, delivers results on the Android main thread and registers the subscription
 * with addDisposable. The response callbacks read the view through viewOf when a result arrives,
 * so the view set by attachView and cleared by detachView decides who receives it.
 */
package api.request;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.network.CalcApi;
import app.rx.LoadingObserver;
import dataresponse.DataEntry;
import dataresponse.DataWrapper;
import base.BasePresenter;
import retrofit2.Retrofit;

public class ApiRequestPresenter extends BasePresenter {

    /**
     * Package-private so ApiRetrofitInjector in the same package can assign it.
     */
    Retrofit retrofit;

    private ApiResultView view;

    private CalcApi api;

    public ApiRequestPresenter() {
        // Injection must run before the next line, because retrofit is only set by injection and
        // create is called on it.
        App.getAppComponent().inject(this);
        api = retrofit.create(CalcApi.class);
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }


    public void attachView(ApiResultView view) {
        this.view = view;
    }

    /**
     * Gives the anonymous observers the current view, which is null before attachView and after
     * detachView.
     */
    static ApiResultView viewOf(ApiRequestPresenter presenter) {
        return presenter.view;
    }



    /**
     * Sends "potential" as the first argument of getCalcRating, followed by the six inputs in this
     * order.
     */
    public void fetchPotential(String age, String overall, String position,
                               String photoId, String revision,
                               String name) {

        // Any null input stops the request, and the user sees the server_error_content message
        // instead.
        if (age == null || overall == null || position == null || photoId == null || revision == null || name == null) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.server_error_content), 328);
            return;
        }

        addDisposable(api.getCalcRating("potential",
                age, overall, position, photoId, revision, name)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<DataWrapper>(true, true) {
                    @Override
                    public void onNext(DataWrapper mdBaseResponse) {
                        // Picks one of three outcomes: a non-empty pots list goes to
                        // showPotential; otherwise a present closestPot goes to showErrorCode;
                        // anything else becomes an error. For example, data with an empty pots
                        // list and closestPot 5 calls showErrorCode(5).
                        if (mdBaseResponse.getData() != null && mdBaseResponse.getData().getPots() != null &&
                        mdBaseResponse.getData().getPots().size() > 0) {

                            viewOf(ApiRequestPresenter.this).showPotential(mdBaseResponse);

                        } else if (mdBaseResponse.getData() != null && mdBaseResponse.getData().getClosestPot() != null) {
                            viewOf(ApiRequestPresenter.this).showErrorCode(mdBaseResponse.getData().getClosestPot());
                        } else {
                            // Calls LoadingObserver's error handling directly with an empty
                            // Throwable, so a response without usable data is handled like a
                            // failed request.
                            super.onError(new Throwable());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));

    }



    /**
     * Sends "value" through getCalcPotential and hands a successful response to showWage.
     */
    public void fetchValue(String season, String nation, String potential,
                           String age, String overall, String team_position)  {
        if (season == null || nation == null || potential == null || age == null || team_position == null || overall == null) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.server_error_content), 328);
            return;
        }

        addDisposable(api.getCalcPotential("value",
                season, nation, potential, age, overall, team_position)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<DataEntry>(true, true) {
                    @Override
                    public void onNext(DataEntry mdBaseResponse) {
                        // A response without data is treated as a failure rather than passed to
                        // the view.
                        if (mdBaseResponse.getData() == null) {
                            super.onError(new Throwable());
                            return;
                        }

                        viewOf(ApiRequestPresenter.this).showWage(mdBaseResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }


    /**
     * Sends "wage" through getCalcTeam with seven inputs and hands a successful response to
     * showWage.
     */
    public void fetchWage(String season, String nation, String overall,
                          String age, String experience, String club_overall, String team_position)  {
        // team_position is not part of this check, so it may still be null when it is passed to
        // the request.
        if (season == null || nation == null || overall == null || age == null || experience == null || club_overall == null) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.server_error_content), 328);
            return;
        }

        addDisposable(api.getCalcTeam("wage",
                        season, nation, overall, age, experience, club_overall, team_position)

        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new LoadingObserver<DataEntry>(true, true) {
            @Override
            public void onNext(DataEntry mdBaseResponse) {
                // As in fetchValue, a missing data part goes to error handling and showWage is not
                // called.
                if (mdBaseResponse.getData() == null) {
                    super.onError(new Throwable());
                    return;
                }
                viewOf(ApiRequestPresenter.this).showWage(mdBaseResponse);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));
    }

}
