/*
 * Builds a TransportDispatcher through its Dagger factories with a fixed clock, an inline
 * executor, a registry holding only the backend named cct, and a store that logs the events it
 * receives. send looks up the backend, stores what the backend returns for the event, schedules
 * the first retry alarm through AlarmScheduler, and reports the outcome to the callback. The last
 * test checks the EventHandler's retry delays directly.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.transport.backend.TransportBackend;
import app.transport.core.TransportContext;
import app.transport.core.TransportEvent;
import app.transport.dispatch.DispatchExecutor;
import app.transport.scheduling.AlarmScheduler;
import app.transport.scheduling.EventHandler;
import app.transport.store.EventStore;
import app.transport.time.Clock;
import dagger.internal.Factory;

@RunWith(RobolectricTestRunner.class)
public class TransportDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The backend returns this for every event, so the store marks prepared only when it is given
     * the backend's output rather than the raw event.
     */
    private final TransportEvent prepared = new TransportEvent();
    private final List<String> stored = new ArrayList<>();
    private final List<Exception> results = new ArrayList<>();

    private TransportDispatcher dispatcher() {
        TransportBackend backend = event -> prepared;
        // The clock always reads 1000 ms, so alarm times are 1000 plus the delay.
        Factory<Clock> clock = () -> () -> 1_000L;
        Factory<EventStore> store = () -> (transportContext, event) ->
                stored.add(transportContext.getBackendName() + (event == prepared ? " prepared" : ""));
        return TransportDispatcher_Factory.create(
                () -> Runnable::run,
                () -> name -> "cct".equals(name) ? backend : null,
                TransportModule_ProvideSchedulerFactory.create(() -> context, store,
                        TransportModule_ProvideFactory.create(clock), clock),
                store,
                DispatchExecutor::new).get();
    }

    @Test
    public void sendStoresThePreparedEventSchedulesTheFirstAttemptAndCompletes() {
        dispatcher().send(new TransportContext("cct"), new TransportEvent(), results::add);

        assertEquals(Collections.singletonList("cct prepared"), stored);
        assertEquals(Collections.singletonList((Exception) null), results);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // 1000 from the clock plus a first delay of 30000.
        assertEquals(31_000L, alarm.getTriggerAtMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("cct", intent.getStringExtra(AlarmScheduler.EXTRA_BACKEND));
        // The alarm intent carries the backend name and attempt 1 for the retry to use.
        assertEquals(1, intent.getIntExtra(AlarmScheduler.EXTRA_ATTEMPT, 0));
    }

    @Test
    public void unknownBackendFailsTheCallbackAndStoresNothing() {
        dispatcher().send(new TransportContext("other"), new TransportEvent(), results::add);

        assertTrue(stored.isEmpty());
        // An unknown backend reaches the callback as an IllegalArgumentException, and nothing is
        // stored.
        assertTrue(results.get(0) instanceof IllegalArgumentException);
    }

    @Test
    public void laterAttemptsWaitTwiceAsLongUpToADay() {
        // With the clock at 0, the schedule time is the delay alone.
        EventHandler handler = EventHandlerModule.provideEventHandler(() -> 0L);
        // 30000 doubles for each attempt after the first: 30000, 60000, then 120000 at attempt 3.
        assertEquals(120_000L, handler.getScheduleTime(3));
        // Doubling up to attempt 40 would pass a day, so the value is capped at 24 hours.
        assertEquals(24 * 60 * 60 * 1000L, handler.getScheduleTime(40));
    }
}
