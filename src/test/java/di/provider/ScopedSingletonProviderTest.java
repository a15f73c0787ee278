/*
 * Checks that ScopedSingletonProvider.wrap asks its factory once and then hands back the cached
 * value, that wrapping an already wrapped factory returns it unchanged, and that a re-entrant call
 * yielding a different instance fails with IllegalStateException.
 */
package di.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import dagger.internal.Factory;

public class ScopedSingletonProviderTest {

    @Test
    public void wrappedFactoryIsAskedOnceAndNotWrappedTwice() {
        AtomicInteger calls = new AtomicInteger();
        Factory<Object> scoped = ScopedSingletonProvider.wrap(() -> "value " + calls.incrementAndGet());

        // The counter stays at 1 on the second get, so the factory was called only once.
        assertEquals("value 1", scoped.get());
        assertEquals("value 1", scoped.get());
        assertSame(scoped, ScopedSingletonProvider.wrap(scoped));
    }

    @Test(expected = IllegalStateException.class)
    public void recursiveCallReturningAnotherInstanceFails() {
        Factory<Object>[] self = new Factory[1];
        AtomicInteger depth = new AtomicInteger();
        // The first call re-enters get before returning; inner and outer each build a new Object,
        // so two different instances meet and the provider throws.
        self[0] = ScopedSingletonProvider.wrap(() -> {
            if (depth.incrementAndGet() == 1) {
                self[0].get();
            }
            return new Object();
        });
        self[0].get();
    }
}
