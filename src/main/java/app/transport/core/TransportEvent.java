package app.transport.core;

/**
 * An event on its way through the transport. A backend's prepare may hand back another instance.
 */
public class TransportEvent {
}
