/*
 * Accepts transport events and hands them off. send queues the work on an executor, and the event
 * goes to the backend named by its context. The prepared event is then stored and scheduled
 * through the dispatch executor. The callback reports the outcome of the lookup and hand-off: null
 * on success, or the exception otherwise.
 */
package app.transport;

import app.model.event.EventCallback;
import app.transport.backend.BackendRegistry;
import app.transport.backend.TransportBackend;
import app.transport.core.TransportContext;
import app.transport.core.TransportEvent;
import app.transport.core.TransportRuntime;
import app.transport.dispatch.DispatchExecutor;
import app.transport.scheduling.Scheduler;
import app.transport.store.EventStore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class TransportDispatcher implements Transport {
    private final Executor executor;
    private final EventStore store;
    private final Scheduler scheduler;
    private final DispatchExecutor dispatchExecutor;
    private final BackendRegistry backendRegistry;

    /**
     * Named after TransportRuntime, so this class logs under that logger.
     */
    private static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

    public TransportDispatcher(Executor executor,
                               BackendRegistry backendRegistry,
                               Scheduler scheduler,
                               EventStore store,
                               DispatchExecutor dispatchExecutor) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.scheduler = scheduler;
        this.store = store;
        this.dispatchExecutor = dispatchExecutor;
    }

    @Override
    public void send(
            TransportContext transportContext,
            TransportEvent event,
            EventCallback callback) {
        // send does no work itself; lookup, preparation and the callback run wherever the executor
        // runs the task.
        executor.execute(() -> dispatch(transportContext, callback, event));
    }

    private void dispatch(
            TransportContext transportContext,
            EventCallback callback,
            TransportEvent event) {
        try {
            TransportBackend backend = backendRegistry.get(transportContext.getBackendName());
            if (backend == null) {
                String error = String.format(
                        "Transport backend '%s' is not registered",
                        transportContext.getBackendName()
                );
                LOGGER.warning(error);
                // An unknown backend name is reported to the callback as an
                // IllegalArgumentException, and nothing is persisted.
                callback.onComplete(new IllegalArgumentException(error));
                return;
            }
            TransportEvent prepared = backend.prepare(event);
            dispatchExecutor.execute(() -> persistAndSchedule(transportContext, prepared));
            // Success is reported once dispatchExecutor.execute has returned, which does not by
            // itself mean persistence has finished.
            callback.onComplete(null);
        } catch (Exception e) {
            LOGGER.warning("Error scheduling event " + e.getMessage());
            callback.onComplete(e);
        }
    }

    private Object persistAndSchedule(TransportContext transportContext, TransportEvent event) {
        // The event is persisted before the scheduler is called.
        store.persist(transportContext, event);
        scheduler.schedule(transportContext, 1);
        return null;
    }

}
