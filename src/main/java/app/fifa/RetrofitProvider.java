/*
 * Supplies the factory's Retrofit, building it lazily on first use, and throws with the given
 * message if it is null.
 */
package app.fifa;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class RetrofitProvider {
    public static Retrofit provideRetrofit(ApiClientFactory apiClientFactory) {
        return Preconditions.checkNotNull(apiClientFactory.getRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
