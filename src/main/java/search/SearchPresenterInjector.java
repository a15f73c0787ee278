/*
 * Setters that let injection code assign SearchPresenter's package-private history repository and
 * Retrofit fields. The constructor relies on both right after injecting.
 */
package search;

import app.prefs.AppRepository;

import retrofit2.Retrofit;

/**
 * A utility class to inject dependencies in SearchPresenter.
 */
public final class SearchPresenterInjector {
   public static void injectHistory(SearchPresenter instance, AppRepository History) {
      instance.historyRepository = History;
   }

   public static void injectRetrofit(SearchPresenter instance, Retrofit Retrofit) {
      instance.retrofit = Retrofit;
   }
}
