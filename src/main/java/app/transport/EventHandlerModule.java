/*
 * A factory that builds an EventHandler on the given clock. The private constructor leaves the
 * class with static members only.
 */
package app.transport;

import app.transport.scheduling.EventHandler;
import app.transport.time.Clock;

/**
 * Provides the handler that times delivery attempts.
 */
public final class EventHandlerModule {
    private EventHandlerModule() {
    }

    public static EventHandler provideEventHandler(Clock clock) {
        return new EventHandler(clock);
    }
}
