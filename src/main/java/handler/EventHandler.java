/*
 * Adds two hooks that every implementer must provide alongside the inherited EventListener
 * methods.
 */
package handler;

import eventbus.EventListener;

/**
 * An EventListener with the loading hooks of the players list.
 */
public interface EventHandler extends EventListener {
    void onLoadingStarted();

    void onLoadingFinished();
}
