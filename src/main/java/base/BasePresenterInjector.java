/*
 * Sets the package-private eventBus field of a BasePresenter from the injection wiring.
 */
package base;

import eventbus.EventBus;

public final class BasePresenterInjector {
    public static void injectEventBus(BasePresenter instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
