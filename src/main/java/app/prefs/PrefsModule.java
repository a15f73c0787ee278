/*
 * Supplies PrefsStore to the Dagger graph by taking it from a PrefsStoreHolder and rejecting null.
 */
package app.prefs;

import dagger.internal.Preconditions;

public final class PrefsModule {

    public static PrefsStore providePrefsStore(PrefsStoreHolder provider) {
        return Preconditions.checkNotNull(provider.getPrefsStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
