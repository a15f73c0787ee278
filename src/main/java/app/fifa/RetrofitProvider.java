package app.fifa;

import retrofit2.Retrofit;

public final class RetrofitProvider implements me.a_2 {
    /**
     * Returns the factory's Retrofit, building it first if none exists yet.
     */
    public static Retrofit provideRetrofit(ApiClientFactory apiClientFactory) {
        return kd.a_2.c(apiClientFactory.getRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
