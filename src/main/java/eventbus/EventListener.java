/*
 * Only onEvent must be implemented; events arrive as Object, so each receiver checks the type
 * itself.
 */
package eventbus;

/**
 * Receives what is posted on the app's EventBus once registered there. onShow and onHide are the
 * global screen's hooks; a receiver that has no use for them keeps these empty defaults.
 */
public interface EventListener {
    void onEvent(Object event);

    default void onShow() {
    }

    default void onHide() {
    }
}
