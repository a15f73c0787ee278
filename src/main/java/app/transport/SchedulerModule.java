/*
 * A factory that builds the Scheduler as an AlarmScheduler. The alarm times come from the
 * EventHandler passed in.
 */
package app.transport;

import android.content.Context;

import app.transport.scheduling.AlarmScheduler;
import app.transport.scheduling.EventHandler;
import app.transport.scheduling.Scheduler;
import app.transport.store.EventStore;
import app.transport.time.Clock;

/**
 * Provides the scheduler of delivery attempts: alarms timed by the handler.
 */
public final class SchedulerModule {
    private SchedulerModule() {
    }

    public static Scheduler provideScheduler(Context context, EventStore store, EventHandler handler,
                                             Clock clock) {
        // The returned scheduler keeps the context so that each schedule call can reach the alarm
        // service and the package name.
        return new AlarmScheduler(context, handler);
    }
}
