/*
 * Only two callbacks are added; everything else comes from the EventListener contract.
 */
package listeners;

import eventbus.EventListener;

/**
 * An EventListener with the cancel and retry hooks of the search and squad presenters.
 */
public interface PresenterListener extends EventListener {
    void onCancel();

    void onRetry();
}
