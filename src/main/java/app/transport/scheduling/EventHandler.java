/*
 * Computes exponential backoff times from the injected clock. AlarmScheduler then passes these
 * times to AlarmManager.
 */
package app.transport.scheduling;

import app.transport.time.Clock;

/**
 * Times delivery attempts: the first runs 30 seconds from now, each later one waits twice as long
 * as the one before, up to a day.
 */
public final class EventHandler {
    static final long FIRST_DELAY_MS = 30_000L;
    static final long MAX_DELAY_MS = 24 * 60 * 60 * 1000L;

    private final Clock clock;

    public EventHandler(Clock clock) {
        this.clock = clock;
    }

    /**
     * @param attemptNumber 1 for the first attempt
     * @return the clock time at which that attempt is due
     */
    public long getScheduleTime(int attemptNumber) {
        // An attempt of 0 or below counts as 1. Limiting the shifts to 30 keeps the value far from
        // long overflow, and the day cap arrives much sooner: 30000 << 12 = 122,880,000 ms, so
        // from attempt 13 on every wait is a full day.
        int doublings = Math.min(Math.max(attemptNumber, 1) - 1, 30);
        return clock.getTime() + Math.min(FIRST_DELAY_MS << doublings, MAX_DELAY_MS);
    }
}
