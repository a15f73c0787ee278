package app.presenter;

import app.prefs.AppRepository;

import retrofit2.Retrofit;

/**
 * Writes ItemListPresenter's package-visible injected fields directly. The presenter's constructor
 * has already built api from retrofit, so a Retrofit set here afterwards does not change the api
 * in use.
 */
public final class PresenterInjector {

    public static void injectSettings(ItemListPresenter fragment, AppRepository settings){
        fragment.settings = settings;
    }

    public static void injectRetrofit(ItemListPresenter fragment, Retrofit retrofit){
        fragment.retrofit = retrofit;
    }
}
