/*
 * Supplies the init flag by calling initialize, which rebuilds the factory's Retrofit, and throws
 * with the given message on a null result.
 */
package app.fifa;

import dagger.internal.Preconditions;

public final class BooleanProvider {
    public static Boolean provideInitFlag(ApiClientFactory apiClientFactory) {
        return Preconditions.checkNotNull(apiClientFactory.initialize(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
