/*
 * Adapts the EventLogger interface to the connector by adding the fixed origin to every call; the
 * name and the params pass through unchanged.
 */
package events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import connector.AnalyticsConnector;

/**
 * Logs events through the analytics connector under the Crashlytics origin "clx".
 */
public class ConnectorEventLogger implements EventLogger {
  static final String CRASHLYTICS_ORIGIN = "clx";

  private final AnalyticsConnector connector;

  public ConnectorEventLogger(@NonNull AnalyticsConnector connector) {
    this.connector = connector;
  }

  @Override
  public void logEvent(@NonNull String name, @Nullable Bundle params) {
    connector.logEvent(CRASHLYTICS_ORIGIN, name, params);
  }
}
