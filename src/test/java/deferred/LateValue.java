/*
 * Lets a test complete a Deferred by hand: handlers registered before provide are queued and run
 * in order when it is called, and any registered later run at once.
 */
package deferred;

import java.util.ArrayList;
import java.util.List;

/**
 * A Deferred whose value a test hands in later: handlers wait in order until then, and run at once
 * after.
 */
public final class LateValue<T> implements Deferred<T> {
    private final List<DeferredHandler<T>> waiting = new ArrayList<>();
    private DeferredResult<T> result;

    @Override
    public void whenAvailable(DeferredHandler<T> handler) {
        if (result != null) {
            handler.handle(result);
        } else {
            waiting.add(handler);
        }
    }

    public void provide(T value) {
        // result is set before the queue runs, so a handler that registers another during handle
        // runs it at once instead of adding to the list being iterated.
        result = () -> value;
        for (DeferredHandler<T> handler : waiting) {
            handler.handle(result);
        }
        // Clearing keeps a second provide from rerunning handlers that already ran.
        waiting.clear();
    }
}
