/*
 * Builds TransportDispatcher instances for the dependency graph. Each of its five Factory fields
 * supplies one constructor argument, and get pulls all of them and calls newInstance. create wraps
 * the given factories in a new provider, and newInstance builds a dispatcher directly from ready
 * dependencies.
 */
package app.transport;

import app.transport.backend.BackendRegistry;
import app.transport.dispatch.DispatchExecutor;
import app.transport.scheduling.Scheduler;
import app.transport.store.EventStore;

import dagger.internal.Factory;
import di.provider.ScopedProvider;

import java.util.concurrent.Executor;

public final class TransportDispatcher_Factory implements ScopedProvider<TransportDispatcher> {
    private final Factory<Executor> executorProvider;

    private final Factory<BackendRegistry> backendsProvider;

    private final Factory<Scheduler> schedulerProvider;

    private final Factory<EventStore> storeProvider;

    private final Factory<DispatchExecutor> dispatchExecutorProvider;

    public TransportDispatcher_Factory(Factory<Executor> executorProvider,
                                       Factory<BackendRegistry> backendsProvider, Factory<Scheduler> schedulerProvider,
                                       Factory<EventStore> storeProvider, Factory<DispatchExecutor> dispatchExecutorProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.schedulerProvider = schedulerProvider;
        this.storeProvider = storeProvider;
        this.dispatchExecutorProvider = dispatchExecutorProvider;
    }

    @Override
    public TransportDispatcher get() {
        // Each call asks every factory for its value and constructs a new TransportDispatcher. The
        // arguments follow the constructor's order: executor, backend registry, scheduler, store,
        // then dispatch executor.
        return newInstance(executorProvider.get(), backendsProvider.get(), schedulerProvider.get(), storeProvider.get(), dispatchExecutorProvider.get());
    }

    /**
     * Does the same as the constructor, offered as a static entry point.
     */
    public static TransportDispatcher_Factory create(Factory<Executor> executorProvider,
                                                     Factory<BackendRegistry> backendsProvider,
                                                     Factory<Scheduler> schedulerProvider,
                                                     Factory<EventStore> storeProvider,
                                                     Factory<DispatchExecutor> dispatchExecutorProvider) {
        return new TransportDispatcher_Factory(executorProvider, backendsProvider, schedulerProvider, storeProvider, dispatchExecutorProvider);
    }

    /**
     * Lets callers build a dispatcher without a provider, for example when the dependencies are
     * already in hand.
     */
    public static TransportDispatcher newInstance(Executor executor,
                                                  BackendRegistry backendRegistry,
                                                  Scheduler scheduler, EventStore store,
                                                  DispatchExecutor dispatchExecutor) {
        return new TransportDispatcher(executor, backendRegistry, scheduler, store, dispatchExecutor);
    }
}
