// Stand-in for the Criteo SDK's (obfuscated) banner log-message factory (not served).
package com.criteo.publisher;

import android.util.Log;

import com.criteo.publisher.logging.LogMessage;

public final class a_2 {

  private a_2() {
  }

  /** Banner failed to load. */
  public static LogMessage e(CriteoBannerView view) {
    return new LogMessage(Log.INFO, "BannerView(" + view + ") failed to load");
  }

  /** Banner received an ad. */
  public static LogMessage h(CriteoBannerView view) {
    return new LogMessage(Log.INFO, "BannerView(" + view + ") is loaded");
  }
}
