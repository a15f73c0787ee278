/*
 * Provides the EventHandler by taking a Clock from its factory and passing it to
 * EventHandlerModule.provideEventHandler.
 */
package app.transport;

import app.transport.scheduling.EventHandler;
import app.transport.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.provider.ScopedProvider;

public final class TransportModule_ProvideFactory implements ScopedProvider<EventHandler> {
    private final Factory<Clock> moduleProvider;

    public TransportModule_ProvideFactory(Factory<Clock> moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override
    public EventHandler get() {
        return provideEventHandler(moduleProvider.get());
    }

    public static TransportModule_ProvideFactory create(Factory<Clock> moduleProvider) {
        return new TransportModule_ProvideFactory(moduleProvider);
    }

    public static EventHandler provideEventHandler(Clock clock) {
        // Dagger's checkNotNull throws a NullPointerException with this message if the module
        // returns null, so get never yields null.
        return Preconditions.checkNotNull(EventHandlerModule.provideEventHandler(clock), "Cannot return null from a non-@Nullable @Provides method");
    }
}
