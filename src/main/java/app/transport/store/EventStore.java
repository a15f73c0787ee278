/*
 * Storage for events waiting to be delivered, filed by their transport context.
 */
package app.transport.store;

import app.transport.core.TransportContext;
import app.transport.core.TransportEvent;

/**
 * Keeps events until they are delivered.
 */
public interface EventStore {
    void persist(TransportContext transportContext, TransportEvent event);
}
