/*
 * Writes a Retrofit and an AppRepository into a SearchPresenter's package-visible fields; retrofit
 * must be set before the constructor builds its service.
 */
package search2;

import app.prefs.AppRepository;

import retrofit2.Retrofit;

public final class SearchPresenterInjector {

    public static void injectDataManager(SearchPresenter searchPresenter, AppRepository appRepository) {
        searchPresenter.dataManager = appRepository;
    }

    public static void injectRetrofit(SearchPresenter searchPresenter, Retrofit retrofit) {
        searchPresenter.retrofit = retrofit;
    }
}
