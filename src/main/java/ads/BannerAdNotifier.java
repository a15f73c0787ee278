/*
 * Runnable that logs a banner load outcome and passes a listener code on to an optional banner
 * listener. The view is held through a Reference and read once per run. Logging happens even when
 * the view is gone, but the listener is called only while both the listener and the view are
 * present.
 */
package ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.criteo.publisher.BannerLogMessage;
import com.criteo.publisher.CriteoBannerAdListener;
import com.criteo.publisher.CriteoBannerView;
import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.CriteoListenerCode;

import java.lang.ref.Reference;

import logging.Logger;
import logging.LoggerFactory;

public class BannerAdNotifier implements Runnable {

  @NonNull
  private final Logger log = LoggerFactory.getLogger(getClass());

  @Nullable
  private final CriteoBannerAdListener adListener;

  @NonNull
  private final Reference<CriteoBannerView> viewRef;

  @NonNull
  private final CriteoListenerCode status;

  public BannerAdNotifier(
      @Nullable CriteoBannerAdListener adListener,
      @NonNull Reference<CriteoBannerView> viewRef,
      @NonNull CriteoListenerCode status
  ) {
    this.adListener = adListener;
    this.viewRef = viewRef;
    this.status = status;
  }

  @Override
  public void run() {
    // Read once so the log calls and the callback see the same view. It is null once the reference
    // has been cleared.
    CriteoBannerView bannerView = viewRef.get();

    if (status == CriteoListenerCode.INVALID) {
      log.log(BannerLogMessage.onBannerViewFailedToLoad(bannerView));
    } else if (status == CriteoListenerCode.VALID) {
      log.log(BannerLogMessage.onBannerViewLoaded(bannerView));
    }

    // Only INVALID and VALID are logged above. CLICK reaches the listener as a click followed by
    // leaving the application, and other codes notify nothing.
    if (adListener != null && bannerView != null) {
      switch (status) {
        case INVALID:
          // Every INVALID status is reported to the listener as no fill.
          adListener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NO_FILL);
          break;
        case VALID:
          adListener.onAdReceived(bannerView);
          break;
        case CLICK:
          adListener.onAdClicked();
          adListener.onAdLeftApplication();
          break;
        default:
          break;
      }
    }
  }

}
