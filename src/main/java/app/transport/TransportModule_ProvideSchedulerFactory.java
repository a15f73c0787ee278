/*
 * Provides the Scheduler by resolving a Context, EventStore, EventHandler and Clock from their
 * factories and passing them to SchedulerModule.provideScheduler.
 */
package app.transport;

import android.content.Context;

import app.transport.scheduling.EventHandler;
import app.transport.scheduling.Scheduler;
import app.transport.store.EventStore;
import app.transport.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.provider.ScopedProvider;

public final class TransportModule_ProvideSchedulerFactory implements
        ScopedProvider<Scheduler> {
    private final Factory<Context> contextProvider;

    private final Factory<EventStore> storeProvider;

    private final Factory<EventHandler> handlerProvider;

    private final Factory<Clock> clockProvider;

    public TransportModule_ProvideSchedulerFactory(Factory<Context> contextProvider,
                                                   Factory<EventStore> storeProvider,
                                                   Factory<EventHandler> handlerProvider,
                                                   Factory<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.handlerProvider = handlerProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Scheduler get() {
        // Every call resolves all four dependencies again and asks the module for a scheduler.
        return provideScheduler(contextProvider.get(), storeProvider.get(), handlerProvider.get(), clockProvider.get());
    }

    public static TransportModule_ProvideSchedulerFactory create(
            Factory<Context> contextProvider, Factory<EventStore> storeProvider,
            Factory<EventHandler> handlerProvider, Factory<Clock> clockProvider) {
        // Static equivalent of the constructor.
        return new TransportModule_ProvideSchedulerFactory(contextProvider, storeProvider, handlerProvider, clockProvider);
    }

    public static Scheduler provideScheduler(Context context,
                                             EventStore store, EventHandler handler, Clock clock) {
        // A null scheduler from the module fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(SchedulerModule.provideScheduler(context, store, handler, clock), "Cannot return null from a non-@Nullable @Provides method");
    }
}
