// Stand-in for the Criteo SDK's banner log-message factory (not served).
package com.criteo.publisher;

import android.util.Log;

import com.criteo.publisher.logging.LogMessage;

public final class BannerLogMessage {

  private BannerLogMessage() {
  }

  /** Banner failed to load. */
  public static LogMessage onBannerViewFailedToLoad(CriteoBannerView view) {
    return new LogMessage(Log.INFO, "BannerView(" + view + ") failed to load");
  }

  /** Banner received an ad. */
  public static LogMessage onBannerViewLoaded(CriteoBannerView view) {
    return new LogMessage(Log.INFO, "BannerView(" + view + ") is loaded");
  }
}
