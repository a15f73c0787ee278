/*
 * A Dagger-style provider that returns the module's bus and throws a NullPointerException with
 * this message if the bus is null.
 */
package eventbus;

import dagger.internal.Preconditions;

public final class EventBusFactory {
    public static EventBus provideEventBus(EventBusModule module) {
        return Preconditions.checkNotNull(module.getEventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
