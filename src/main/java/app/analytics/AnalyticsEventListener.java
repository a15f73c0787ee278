package app.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import connector.AnalyticsConnector;

import events.EventReceiver;

import logging.Logger;

/**
 * Multiplexes Crashlytics-origin events and all other events received through a single
 * analytics listener.
 */
class AnalyticsEventListener implements AnalyticsConnector.Listener {
  /**
   * Null until set; events for a target that is not set are dropped.
   */
  private EventReceiver fallbackListener;
  private EventReceiver crashlyticsListener;

  @Override
  public void onMessage(int event, @Nullable Bundle bundle) {
    Logger
        .getLogger()
        .verbose(
            String.format(
                Locale.US, "Analytics listener received message. ID: %d, Extras: %s", event,
                bundle));

    // Events without extras, or without a "name" entry, are dropped silently.
    if (bundle == null) {
      return;
    }

    final String eventName = bundle.getString("name");
    if (eventName == null) {
      return;
    }

    Bundle params = bundle.getBundle("params");
    if (params == null) {
      // A missing params bundle becomes empty, so dispatchEvent never sees null and sends the
      // event to the fallback.
      params = new Bundle();
    }

    dispatchEvent(eventName, params);
  }

  /**
   * Routes the analytics event to its proper listener.
   *
   * <p>Events whose origin is Crashlytics ({@code "clx"}) go to the Crashlytics listener; all
   * other events go to the fallback listener.
   */
  private void dispatchEvent(@NonNull String name, @NonNull Bundle params) {
    // Only the "_o" value "clx" counts as the Crashlytics origin; a missing or any other origin
    // goes to the fallback.
    final String origin = params.getString("_o");

    final EventReceiver forwardTo =
            "clx".equals(origin) ? crashlyticsListener : fallbackListener;

    forwardEvent(forwardTo, name, params);
  }

  private static void forwardEvent(
          @Nullable EventReceiver listener, @NonNull String eventName, @NonNull Bundle extras) {
    if (listener == null) {
      return;
    }

    listener.onEvent(eventName, extras);
  }

  public void setFallbackListener(@Nullable EventReceiver listener) {
    fallbackListener = listener;
  }

  public void setCrashlyticsListener(@Nullable EventReceiver listener) {
    crashlyticsListener = listener;
  }
}
