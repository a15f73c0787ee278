// Stand-in for the Firebase analytics connector (not served): the interface through which
// Crashlytics logs events to and listens to Google Analytics. Firebase Analytics implements it.
package connector;

import android.os.Bundle;

public interface AnalyticsConnector {

  /** Returns null when a listener is already registered for the origin. */
  ListenerHandle registerListener(String origin, Listener listener);

  void logEvent(String origin, String name, Bundle params);

  interface Listener {
    void onMessage(int id, Bundle extras);
  }

  interface ListenerHandle {
  }
}
