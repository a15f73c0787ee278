/*
 * Tracks a presenter's subscriptions in a CompositeDisposable and its bus listeners in a set, so
 * detach can undo both in one call. BasePresenterInjector fills the eventBus field.
 */
package base;

import eventbus.EventBus;
import eventbus.EventListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base of the app's presenters: keeps their requests, so detaching disposes them, and registers a
 * presenter on the app's event bus. The bus is set by the component's injection; a presenter the
 * component never injected has none and receives no events.
 */
public class BasePresenter {
    EventBus eventBus;

    /**
     * detach calls clear rather than dispose. clear lets the container accept new disposables
     * after the presenter attaches again; a disposed container would dispose them immediately.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A set ordered by insertion. A listener registered twice is recorded once, and listeners are
     * unregistered in the order they were registered.
     */
    private final Set<EventListener> listeners = new LinkedHashSet<>();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Events posted on the bus reach listener.onEvent until the presenter detaches.
     */
    protected void register(EventListener listener) {
        // With no bus, the listener is not recorded either, so detach has nothing to unregister
        // for it.
        if (eventBus != null) {
            eventBus.register(listener);
            listeners.add(listener);
        }
    }

    /**
     * Disposes the running requests and leaves the bus. The presenter can be attached again.
     */
    public void detach() {
        disposables.clear();
        if (eventBus != null) {
            for (EventListener listener : listeners) {
                eventBus.unregister(listener);
            }
            eventBus.unregister(this);
        }
        // Cleared even without a bus, so the set starts empty on the next attach.
        listeners.clear();
    }

    /**
     * The screens' name for detach.
     */
    public void detachView() {
        detach();
    }
}
