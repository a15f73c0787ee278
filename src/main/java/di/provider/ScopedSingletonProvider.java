/*
 * Wraps a Factory so that its get result is computed once and then cached for every later call.
 * Double-checked locking over a volatile field keeps the delegate call to one thread at a time. A
 * sentinel object marks the not-yet-computed state, so a null result is cached too. Once the value
 * is stored, the delegate reference is dropped.
 */
package di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScopedSingletonProvider<T> implements Factory<T> {
    /**
     * Kept distinct from null so that a delegate returning null still counts as initialized.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Object instance = UNINITIALIZED;
    private volatile Factory<T> delegate;

    private ScopedSingletonProvider(Factory<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Factory<T>, T> Factory<T> wrap(P delegate) {
        Preconditions.checkNotNull(delegate);
        // Returning an existing wrapper unchanged stops a second caching layer from being added.
        if (delegate instanceof ScopedSingletonProvider) {
            return delegate;
        }
        return new ScopedSingletonProvider<>(delegate);
    }

    public static Object checkRecursion(Object oldInstance, Object newInstance) {
        // An instance already stored by a recursive get on the same thread is accepted only if it
        // is the identical object. Otherwise this throws.
        if (oldInstance != UNINITIALIZED && oldInstance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + oldInstance
                            + " & "
                            + newInstance
                            + ". "
                            + "This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, because another thread may have stored the value
                // between the first check and acquiring the lock.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = checkRecursion(instance, result);

                    // The delegate is not needed once the instance is cached.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
