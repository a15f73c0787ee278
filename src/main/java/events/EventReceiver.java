/*
 * params is declared non-null here, unlike on the logger side.
 */
package events;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Receives analytics events as they are recorded.
 */
public interface EventReceiver {
  void onEvent(@NonNull String name, @NonNull Bundle params);
}
