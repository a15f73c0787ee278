/*
 * Supplies a newly built OkHttp client from the factory on each call, and throws with the given
 * message if it is null.
 */
package app.fifa;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider {
    public static OkHttpClient provideHttpClient(ApiClientFactory apiClientFactory) {
        return Preconditions.checkNotNull(apiClientFactory.createHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
