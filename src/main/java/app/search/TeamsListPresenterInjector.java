/*
 * Assigns the presenter's two package-private injected fields directly, without running the
 * component's injection.
 */
package app.search;

import app.prefs.AppRepository;

import retrofit2.Retrofit;

public final class TeamsListPresenterInjector {

    public static void setSettings(TeamsListPresenter instance, AppRepository arg) {
        instance.settings = arg;
    }

    public static void setRetrofit(TeamsListPresenter instance, Retrofit arg) {
        instance.retrofit = arg;
    }
}
