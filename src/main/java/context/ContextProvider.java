/*
 * Factory that supplies the application Context taken from a ContextHolder, and throws with the
 * given message if that context is null.
 */
package context;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
    private final ContextHolder module;

    public ContextProvider(ContextHolder module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    /**
     * Static, so callers can get the context without building a provider.
     */
    public static Context provideContext(ContextHolder instance) {
        return Preconditions.checkNotNull(
                instance.getAppContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
