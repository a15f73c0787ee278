/*
 * Robolectric tests of the banner path. They cover status codes turned into listener callbacks, a
 * creative fetched over HTTP from a local server, and the fetched markup placed into a web view
 * template. A fresh server starts before each test and stops after it, and it records the
 * User-Agent of the last request so the fetch can be checked.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.criteo.publisher.CriteoBannerAdListener;
import com.criteo.publisher.CriteoBannerView;
import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.CriteoListenerCode;
import com.sun.net.httpserver.HttpServer;

import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import model.CreativeTemplate;
import model.DeviceInfo;
import model.WebViewData;
import network.HttpFetcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerCreativeTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private HttpServer creativeServer;
  private String seenUserAgent;

  @Before
  public void startCreativeServer() throws Exception {
    // Port 0 asks the system for any free port; creativeUrl reads back the one that was chosen.
    creativeServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // Only paths under /creative are served; any other path, such as /missing, gets the server's
    // 404.
    creativeServer.createContext("/creative", exchange -> {
      seenUserAgent = exchange.getRequestHeaders().getFirst("User-Agent");
      byte[] body = "<b>ad</b>".getBytes(StandardCharsets.UTF_8);
      // The length sent must match the body's byte count, which is 9 here.
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    creativeServer.start();
  }

  @After
  public void stopCreativeServer() {
    // A delay of 0 stops the server at once, without waiting for open exchanges.
    creativeServer.stop(0);
  }

  private String creativeUrl(String path) {
    return "http://127.0.0.1:" + creativeServer.getAddress().getPort() + path;
  }

  @Test
  public void bannerStatusesReachTheListener() {
    StringBuilder seen = new StringBuilder();
    CriteoBannerAdListener listener = new CriteoBannerAdListener() {
      @Override public void onAdReceived(CriteoBannerView view) { seen.append("received "); }
      @Override public void onAdFailedToReceive(CriteoErrorCode code) { seen.append("failed:").append(code).append(' '); }
      @Override public void onAdClicked() { seen.append("clicked "); }
      @Override public void onAdLeftApplication() { seen.append("left "); }
    };
    WeakReference<CriteoBannerView> view = new WeakReference<>(new CriteoBannerView());
    // VALID maps to received, INVALID to a no-fill failure, and CLICK to both clicked and left,
    // which gives the expected string in that order.
    for (CriteoListenerCode status : new CriteoListenerCode[] {CriteoListenerCode.VALID, CriteoListenerCode.INVALID, CriteoListenerCode.CLICK}) {
      new BannerAdNotifier(listener, view, status).run();
    }
    // Once the view is gone, no status reaches the listener.
    new BannerAdNotifier(listener, new WeakReference<>(null), CriteoListenerCode.VALID).run();
    assertEquals("received failed:ERROR_CODE_NO_FILL clicked left ", seen.toString());
  }

  @Test
  public void aCreativeIsDownloadedWithTheDeviceUserAgentAndLoadedIntoAWebView() {
    WebViewData slot = new WebViewData();
    List<CriteoListenerCode> statuses = new ArrayList<>();
    // run is called directly, so the loader works on the test thread and its status is in the list
    // when run returns.
    new CreativeLoader(creativeUrl("/creative"), slot, new DeviceInfo(context), statuses::add, new HttpFetcher()).run();
    assertEquals(List.of(CriteoListenerCode.VALID), statuses);
    // The request must carry the platform's default web view user agent.
    assertEquals(WebSettings.getDefaultUserAgent(context), seenUserAgent);

    WebView webView = new WebView(context);
    CreativeTemplate template = new CreativeTemplate("<html>%%creative%%</html>", "%%creative%%");
    // The loader replaces the placeholder in the template with the fetched markup and loads the
    // result into the weakly held web view.
    new WebViewHtmlLoader(new WeakReference<>(webView), new WebViewClient(), template, slot.getContent()).run();
    // Robolectric's shadow records the last loadDataWithBaseURL call, which exposes the data and
    // base URL actually passed.
    assertEquals("<html><b>ad</b></html>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
    assertEquals("https://www.criteo.com", shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
  }

  @Test
  public void aCreativeThatCannotBeFetchedIsReportedInvalid() {
    WebViewData slot = new WebViewData();
    List<CriteoListenerCode> statuses = new ArrayList<>();
    new CreativeLoader(creativeUrl("/missing"), slot, new DeviceInfo(context), statuses::add, new HttpFetcher()).run();
    // A failed fetch is expected to report exactly one INVALID_CREATIVE and leave the slot
    // unloaded.
    assertEquals(List.of(CriteoListenerCode.INVALID_CREATIVE), statuses);
    assertFalse(slot.isLoaded());
  }
}
