/*
 * An EventLogger that does nothing but write a debug line per event, so callers can use it like
 * any other logger.
 */
package events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.Logger;

/**
 * The logger in use while analytics is unavailable: events are dropped.
 */
public class UnavailableEventLogger implements EventLogger {
  @Override
  public void logEvent(@NonNull String name, @Nullable Bundle params) {
    Logger.getLogger().debug("Skipping logging event " + name + ": analytics is not available.");
  }
}
