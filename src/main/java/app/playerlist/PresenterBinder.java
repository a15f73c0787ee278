/*
 * Fills PlayerListPresenter's package-private retrofit and filterState fields; retrofit must be
 * bound before the constructor's retrofit.create call.
 */
package app.playerlist;

import app.prefs.AppRepository;

import retrofit2.Retrofit;

public final class PresenterBinder {
    public static void bindRetrofit(PlayerListPresenter target,
            Retrofit value) {
        target.retrofit = value;
    }

    public static void bindFilterState(PlayerListPresenter target,
            AppRepository value) {
        target.filterState = value;
    }
}
