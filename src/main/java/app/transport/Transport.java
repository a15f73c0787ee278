/*
 * The single entry point for sending an event. The context picks the backend by name, and the
 * callback travels with the event.
 */
package app.transport;

import app.model.event.EventCallback;
import app.transport.core.TransportContext;
import app.transport.core.TransportEvent;

/**
 * Hands events to the backend named by their context.
 */
public interface Transport {
    void send(TransportContext transportContext, TransportEvent event, EventCallback callback);
}
