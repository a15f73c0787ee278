/*
 * The implementations shown forward to a connector, drop events, or block until the event is
 * recorded.
 */
package events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Logs named analytics events.
 */
public interface EventLogger {
  void logEvent(@NonNull String name, @Nullable Bundle params);
}
