/*
 * Static setters that write TeamDetailsPresenter's retrofit and repository fields; each call
 * replaces the field's current value.
 */
package teamdetails;

import app.prefs.AppRepository;

import retrofit2.Retrofit;

/**
 * Writes the presenter's package-private fields, so it must stay in the presenter's package.
 */
public final class TeamDetailsPresenterInjector {
    public static void injectRetrofit(TeamDetailsPresenter instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectRepository(TeamDetailsPresenter instance, AppRepository repository) {
        instance.repository = repository;
    }
}
