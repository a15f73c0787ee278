/*
 * Writes a Retrofit and an AppRepository into an UpdatesPresenter's package-visible fields;
 * retrofit must be set before the constructor builds its service.
 */
package app.ui.updates;

import app.prefs.AppRepository;

import retrofit2.Retrofit;

public final class UpdatesPresenterInjector {

    public static void injectDataManager(UpdatesPresenter updatesPresenter, AppRepository appRepository) {
        updatesPresenter.dataManager = appRepository;
    }

    public static void injectRetrofit(UpdatesPresenter updatesPresenter, Retrofit retrofit) {
        updatesPresenter.retrofit = retrofit;
    }
}
