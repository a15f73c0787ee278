/*
 * A listener list guarded by the bus's own monitor. register and unregister change the list, and
 * post copies it under the lock and then calls the listeners outside it. Because of that copy, a
 * listener can unregister itself, or register another, during delivery without a
 * ConcurrentModificationException, and other threads are not blocked while events are delivered.
 */
package eventbus;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one event bus. post hands the event to every registered listener at once, on the
 * calling thread, in registration order; a listener may unregister itself while it handles one.
 */
public class EventBus {
    private final List<EventListener> listeners = new ArrayList<>();

    public synchronized void register(EventListener listener) {
        // Null and duplicate registrations are dropped, so each listener hears each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(Object listener) {
        listeners.remove(listener);
    }

    public void post(Object event) {
        List<EventListener> receivers;
        synchronized (this) {
            receivers = new ArrayList<>(listeners);
        }
        for (EventListener listener : receivers) {
            listener.onEvent(event);
        }
    }
}
