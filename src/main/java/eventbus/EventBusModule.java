/*
 * Creates the bus on the first getEventBus call and returns that same instance afterwards.
 */
package eventbus;

/**
 * Holds the app's single EventBus, so every class the component injects shares it.
 */
public class EventBusModule {
    private EventBus eventBus;

    public EventBus getEventBus() {
        if (eventBus == null) {
            eventBus = new EventBus();
        }
        return eventBus;
    }
}
