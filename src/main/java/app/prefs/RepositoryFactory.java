/*
 * Returns the provider's repository for injection, throwing if the provider returns null.
 */
package app.prefs;

import dagger.internal.Preconditions;

public final class RepositoryFactory {
  public static AppRepository provideRepository(RepositoryProvider instance) {
    return Preconditions.checkNotNull(instance.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
