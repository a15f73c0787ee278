/*
 * An abstract event with code, payload and priority getters; the of factory returns a
 * PayloadEvent, so callers need not name the concrete class.
 */
package app.model.event;

import androidx.annotation.Nullable;

/**
 * An event: an optional code, a payload and a priority. {@link #of} makes the immutable value.
 */
public abstract class EventBase<T> {

    @Nullable
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    public static <T> EventBase<T> of(@Nullable Integer code, T payload, Priority priority) {
        return new PayloadEvent<>(code, payload, priority);
    }
}
