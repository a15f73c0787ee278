/*
 * Downloads creative HTML from a URL, sending the device user agent, and reports the result to the
 * ad slot and to a status listener. runSafely fetches, then decides in a finally block. Missing or
 * empty HTML marks the slot as failed and reports INVALID_CREATIVE. Otherwise the slot gets the
 * content, is marked as succeeded, and VALID is reported.
 */
package ads;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.criteo.publisher.CriteoListenerCode;
import com.criteo.publisher.SafeRunnable;

import java.io.InputStream;
import java.net.URL;

import model.DeviceInfo;
import model.WebViewData;

import network.HttpFetcher;

import util.StreamUtil;
import util.TextUtil;

public class CreativeLoader extends SafeRunnable {

  @NonNull
  private final String url;

  @NonNull
  private final WebViewData adSlot;

  @NonNull
  private final DeviceInfo requestFactory;

  @NonNull
  private final StatusListener resultSink;

  @NonNull
  private final HttpFetcher fetcher;

  public CreativeLoader(
      @NonNull String url,
      @NonNull WebViewData adSlot,
      @NonNull DeviceInfo requestFactory,
      @NonNull StatusListener resultSink,
      @NonNull HttpFetcher fetcher
  ) {
    this.url = url;
    this.adSlot = adSlot;
    this.requestFactory = requestFactory;
    this.resultSink = resultSink;
    this.fetcher = fetcher;
  }

  @Override
  public void runSafely() throws Exception {
    String html = null;

    // The finally block also runs when the fetch throws. html then stays null, so the failure is
    // reported before the exception leaves runSafely.
    try {
      html = fetchCreative();
    } finally {
      if (TextUtil.isEmpty(html)) {
        reportInvalid();
      } else {
        reportValid(html);
      }
    }
  }

  @NonNull
  @VisibleForTesting
  String fetchCreative() throws Exception {
    URL url = new URL(this.url);

    String userAgent = requestFactory.getUserAgent().get();

    // try-with-resources closes the response stream whether or not reading succeeds.
    try (InputStream response = fetcher.get(url, userAgent)) {
      return StreamUtil.readString(response);
    }
  }

  @VisibleForTesting
  void reportInvalid() {
    adSlot.onDownloadFailed();
    resultSink.onStatus(CriteoListenerCode.INVALID_CREATIVE);
  }

  @VisibleForTesting
  void reportValid(@NonNull String creative) {
    // The content is stored before onDownloadSucceeded, so the slot already holds it when it is
    // told of success.
    adSlot.setContent(creative);
    adSlot.onDownloadSucceeded();
    resultSink.onStatus(CriteoListenerCode.VALID);
  }

}
