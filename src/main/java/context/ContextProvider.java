package context;

import android.content.Context;

import checks.NullChecks;
import factory.InjectionFactory;

public final class ContextProvider implements InjectionFactory {

    /**
     * The result passes through a non-null check with the given message, so callers never receive
     * null.
     */
    public static Context provideContext(ContextHolder instance) {
        return NullChecks.requireNonNull(
                instance.getAppContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
