/*
 * Every hook is an empty default, so a presenter overrides only the ones it needs.
 */
package app.bus;

import eventbus.EventListener;

/**
 * An EventListener with the list and player hooks its presenters define.
 */
public interface BusListener extends EventListener {
    default void onStart() {
    }

    default void onEmpty() {
    }

    default void onReset() {
    }

    default void onPlayerStopped() {
    }

    default void onPlayerReleased() {
    }
}
