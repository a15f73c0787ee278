/*
 * Lets each part of a log event supply its own key and a value, which may be null.
 */
package app.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One named block of a log event: the event's JSON holds getValue() under getKey().
 */
public interface EventParam {
    @NonNull
    String getKey();

    @Nullable
    Object getValue();
}
