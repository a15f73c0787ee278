/*
 * Unlike BusListener, both hooks must be implemented.
 */
package app.bus;

import eventbus.EventListener;

/**
 * An EventListener with the start and loading hooks of the teams list.
 */
public interface EventReceiver extends EventListener {
    void onStart();

    void hideLoading();
}
