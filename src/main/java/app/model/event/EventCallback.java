package app.model.event;

import androidx.annotation.Nullable;

/**
 * Told once whether an event was handed on for storing and scheduling.
 */
public interface EventCallback {
    /**
     * @param error null on success, else the reason the event was not handed on
     */
    void onComplete(@Nullable Exception error);
}
