/*
 * Hides how delivery attempts are timed. AlarmScheduler is the implementation that uses alarms.
 */
package app.transport.scheduling;

import app.transport.core.TransportContext;

/**
 * Schedules a delivery attempt of the events stored for a context.
 */
public interface Scheduler {
    void schedule(TransportContext transportContext, int attemptNumber);
}
