/*
 * Assigns the package-private retrofit field of an ApiRequestPresenter from outside the class.
 */
package api.request;

import retrofit2.Retrofit;

public final class ApiRetrofitInjector {
    public static void injectRetrofit(ApiRequestPresenter presenter, Retrofit retrofit) {
        presenter.retrofit = retrofit;
    }
}
