package app.transport.backend;

import app.transport.core.TransportEvent;

/**
 * A destination of events.
 */
public interface TransportBackend {
    /**
     * Returns the event as this backend stores it; called before the event is persisted.
     */
    TransportEvent prepare(TransportEvent event);
}
