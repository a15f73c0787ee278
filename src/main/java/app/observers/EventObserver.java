/*
 * A callback with one method, given each non-null event of its type.
 */
package app.observers;

import androidx.annotation.NonNull;

/**
 * Told of each event of the type it subscribed to.
 */
public interface EventObserver<T> {
    void onEvent(@NonNull T event);
}
