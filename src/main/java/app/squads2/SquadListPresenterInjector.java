/*
 * Sets SquadListPresenter's injected Retrofit field directly from outside the presenter.
 */
package app.squads2;

import retrofit2.Retrofit;

public final class SquadListPresenterInjector {

    public static void injectRetrofit(SquadListPresenter target, Retrofit retrofit) {
        target.retrofit = retrofit;
    }
}
