/*
 * Turns a schedule request into an AlarmManager alarm. The backend name and attempt number travel
 * as extras of a broadcast restricted to this app's package, and EventHandler supplies the time
 * the alarm is due.
 */
package app.transport.scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.transport.core.TransportContext;

/**
 * Schedules each attempt as an alarm that broadcasts ACTION_DELIVER to this app with the backend
 * name and attempt number. One alarm per backend: a later schedule replaces an earlier one.
 */
public final class AlarmScheduler implements Scheduler {
    /**
     * These three constants form the broadcast's contract: the action the alarm broadcasts and the
     * keys of its two extras.
     */
    public static final String ACTION_DELIVER = "app.transport.DELIVER";
    public static final String EXTRA_BACKEND = "backendName";
    public static final String EXTRA_ATTEMPT = "attemptNumber";

    private final Context context;
    private final EventHandler handler;

    public AlarmScheduler(Context context, EventHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void schedule(TransportContext transportContext, int attemptNumber) {
        String backend = transportContext.getBackendName();
        Intent intent = new Intent(ACTION_DELIVER)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_BACKEND, backend)
                .putExtra(EXTRA_ATTEMPT, attemptNumber);
        // The request code is the name's hashCode, and intents that differ only in their extras
        // match as the same PendingIntent. So a repeat call for the same backend gets that
        // PendingIntent back, FLAG_UPDATE_CURRENT swaps in the new attempt number, and set
        // replaces the alarm already pending.
        PendingIntent operation = PendingIntent.getBroadcast(context, backend.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC reads the time as wall-clock milliseconds and does not wake the device, so the
        // broadcast arrives at the first wake after the time it is due.
        alarms.set(AlarmManager.RTC, handler.getScheduleTime(attemptNumber), operation);
    }
}
