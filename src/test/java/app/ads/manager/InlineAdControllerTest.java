/*
 * Robolectric tests that drive the inline ad controller end to end: start serves a creative from a
 * local VisxAdServer and hangs the controller's branding overlay between two 1000 px views of a
 * scroll view, and load walks the request, answer and page load by hand. The tests then act as the
 * creative would, calling MRAID commands through the JavaScript bridge on the web view. They check
 * the view state, where the ad container is parented, its layout params, the intents started on
 * the activity and the tracker callbacks gathered in events. start must run before load or bridge,
 * and every test calls it because stopServer closes the server it creates.
 */
package app.ads.manager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zendelia.visx.sdk.VisxAdManager;
import com.zendelia.visx.sdk.adview.modal.VisxExpandAdModalActivity;
import com.zendelia.visx.sdk.adview.modal.VisxInterstitialActivity;
import com.zendelia.visx.sdk.adview.tracker.ActionTracker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.container.AdViewContainer;
import ad.container.BrandingContainerView;
import adserver.VisxAdServer;
import app.mraid.JavaScriptBridge;
import mraid.ViewState;
import webview.AdWebView;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class InlineAdControllerTest {
    private static final String CREATIVE = "<div id=\"ad\">Test creative</div>";
    /**
     * Tracker callbacks append to this list in the order they arrive, and tests compare whole
     * lists, so an extra or reordered callback fails them. JUnit builds a new test instance per
     * test, so the list starts empty each time.
     */
    private final List<String> events = new ArrayList<>();
    private VisxAdServer server;
    private Activity activity;
    private ScrollView scrollView;
    private InlineAdController controller;

    /** An activity with the ad's branding container between two tall views of a scroll view. */
    private void start(String creative) throws Exception {
        // The ad request goes to this server; an empty creative makes the load fail, which the
        // failed-load test relies on.
        server = new VisxAdServer(creative);
        server.install();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = new InlineAdController();
        controller.setContext(activity);
        controller.setActionTracker(new ActionTracker() {
            @Override public void onAdLoadingFinished(VisxAdManager manager) { events.add("loaded"); }
            // The code is kept in the entry so a test can tell successive failures apart.
            @Override public void onAdLoadingFailed(VisxAdManager manager, String message, int code, boolean last) { events.add("failed " + code); }
            @Override public void onLandingPageOpened(boolean opened) { events.add("landing page"); }
            @Override public void onInterstitialClosed() { events.add("interstitial closed"); }
        });
        // The container is the overlay's first child, so a branding web view added later sits at
        // index 1.
        controller.setAdContainer(new AdViewContainer(controller));
        controller.setOverlayView(new BrandingContainerView(controller));
        controller.getOverlayView().addView(controller.getAdContainer());
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // The tall spacers let the overlay scroll fully in and out of view; with the one above it,
        // scrollTo(0, 1000) brings the overlay's top to the top of the viewport.
        column.addView(new View(activity), ViewGroup.LayoutParams.MATCH_PARENT, 1000);
        column.addView(controller.getOverlayView());
        column.addView(new View(activity), ViewGroup.LayoutParams.MATCH_PARENT, 1000);
        scrollView = new ScrollView(activity);
        scrollView.addView(column);
        activity.setContentView(scrollView);
        // The request test expects these values back as auid=unit-1 and sizes=300x250.
        controller.setAdUnitId("unit-1");
        controller.setBaseWidth(300);
        controller.setBaseHeight(250);
        controller.setInitialized(true);
    }

    /** Loads the ad the way the SDK's user does, and lets the request, the answer and the page load run. */
    private AdWebView load() throws Exception {
        // Each stage hands work to another thread or looper, so the steps must run in this order:
        // idle runs the posted load, join waits up to 10 s for the web view's worker thread, and
        // the second idle delivers its result to the main thread.
        controller.loadAd();
        shadowOf(getMainLooper()).idle();
        AdWebView webView = controller.getWebView();
        webView.getThread().join(10_000);
        shadowOf(getMainLooper()).idle();
        // Robolectric's WebView loads no pages, so the page-finished callback is fired by hand,
        // and idleFor lets the work it schedules over the next 100 ms run.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://mobile-sdk-android.visx.net/");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return webView;
    }

    private JavaScriptBridge bridge() {
        // The interface registered under JavaScriptBridge.NAME is fetched from the shadow so a
        // test can call commands as the creative's script would.
        return (JavaScriptBridge) shadowOf(controller.getWebView()).getJavascriptInterface(JavaScriptBridge.NAME);
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void loadsTheCreativeFromTheAdServerIntoTheContainer() throws Exception {
        start(CREATIVE);
        AdWebView webView = load();

        String request = server.requests.get(0);
        assertTrue(request, request.startsWith("GET /adj?") && request.contains("auid=unit-1") && request.contains("sizes=300x250")
                && request.contains("sdkv=4.1.2") && request.contains("ifa=00000000-0000-0000-0000-000000000000"));
        // A successful load places the web view inside the ad container, not in the overlay
        // directly.
        assertSame(controller.getAdContainer(), webView.getParent());
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals("https://mobile-sdk-android.visx.net", page.baseUrl);
        // The page holds both the creative and the injected script that defines window.mraid.
        assertTrue(page.data.contains(CREATIVE) && page.data.contains("window.mraid="));
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // The last script run sets up the environment, declares the inline placement and ends by
        // moving the state to default.
        assertTrue(script, script.startsWith("window.MRAID_ENV = {version: '3.0'") && script.contains("internal.setPlacementType('inline');")
                && script.endsWith("mraid.setState('default');"));
        assertEquals(ViewState.DEFAULT, controller.getState());
        assertEquals(List.of("loaded"), events);

        controller.setBrandMarkup("<p>Brand</p>");
        shadowOf(getMainLooper()).idle();
        // The brand web view is the overlay's second child, after the ad container, and carries id
        // 10002.
        WebView brand = (WebView) controller.getOverlayView().getChildAt(1);
        assertEquals(10002, brand.getId());
        // The brand markup reaches loadData Base64-encoded, so the test decodes it to compare.
        assertEquals("<p>Brand</p>", new String(Base64.decode(shadowOf(brand).getLastLoadData().data, Base64.DEFAULT)));
    }

    @Test
    public void inlineToStickyDocksTheAdOnceItWasSeenAndScrolledAway() throws Exception {
        start(CREATIVE);
        // The effect is applied before load; the controller then registers itself as a listener on
        // the web view.
        controller.applyEffect("inlineToSticky");
        AdWebView webView = load();
        assertTrue(webView.getListenerRegistry().getListeners().contains(controller));

        // At 40 with nothing seen yet the overlay stays in the scroll view's column; only after
        // 100 does a later drop to 40 move it into the activity's content view.
        controller.onProgress(40);
        assertSame(scrollView.getChildAt(0), controller.getOverlayView().getParent());
        controller.onProgress(100);
        controller.onProgress(40);
        assertSame(activity.findViewById(android.R.id.content), controller.getOverlayView().getParent());
    }

    @Test
    public void aFailedLoadIsReportedAndKeepsTheInterstitialFromShowing() throws Exception {
        // An empty creative makes the load fail: the tracker gets two failure callbacks, with
        // codes 204 then 202, and no loaded callback.
        start("");
        controller.loadAd();
        shadowOf(getMainLooper()).idle();
        controller.getWebView().getThread().join(10_000);
        shadowOf(getMainLooper()).idle();
        controller.e();

        assertEquals(List.of("failed 204", "failed 202"), events);
        // After the failed load no activity has been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void resizeIsClampedToTheScreenAndCloseRestoresTheContainer() throws Exception {
        start(CREATIVE);
        load();
        AdViewContainer container = controller.getAdContainer();
        BrandingContainerView overlay = controller.getOverlayView();
        scrollView.scrollTo(0, 1000);

        // A 400-wide request does not fit the screen, so it is refused: the state stays default
        // and the container stays in the overlay.
        bridge().call("resize", "{\"width\":400,\"height\":100,\"offsetX\":0,\"offsetY\":0}");
        assertEquals(ViewState.DEFAULT, controller.getState());
        assertSame(overlay, container.getParent());

        // At hdpi (density 1.5) the 200 x 100 request becomes 300 x 150 px and offsetX 10 becomes
        // x = 15. With the view scrolled to 1000 the overlay sits at the viewport top, so offsetY
        // -100 (-150 px) would go above the screen and is clamped to y = 0.
        bridge().call("resize", "{\"width\":200,\"height\":100,\"offsetX\":10,\"offsetY\":-100}");
        assertEquals(ViewState.RESIZED, controller.getState());
        // While resized, the container is moved into a view added to the window's decor view, out
        // of the scroll view.
        assertSame(activity.getWindow().getDecorView(), ((View) container.getParent()).getParent());
        assertEquals(300, container.getLayoutParams().width);
        assertEquals(150, container.getLayoutParams().height);
        assertEquals(0f, container.getY(), 0f);
        assertEquals(15f, container.getX(), 0f);

        bridge().call("close", "");
        assertEquals(ViewState.DEFAULT, controller.getState());
        assertSame(overlay, container.getParent());
        // Close returns the container to the overlay and restores its height to wrap_content.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, container.getLayoutParams().height);
    }

    @Test
    public void expandShowsTheContainerInTheModalAndClosingPutsItBack() throws Exception {
        start(CREATIVE);
        load();
        AdViewContainer container = controller.getAdContainer();

        // Expand starts the modal activity; the container moves only when that activity is built
        // from the intent, as the system would do.
        bridge().call("expand", "");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisxExpandAdModalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ViewState.EXPANDED, controller.getState());
        VisxExpandAdModalActivity modal = Robolectric.buildActivity(VisxExpandAdModalActivity.class, intent).setup().get();
        assertSame(modal.rootView, container.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);

        modal.closeButton.performClick();
        assertTrue(modal.isFinishing());
        assertSame(controller.getOverlayView(), container.getParent());
        assertEquals(ViewState.DEFAULT, controller.getState());

        // A close that arrives in the default state hides the ad instead of collapsing it.
        bridge().call("close", "");
        assertEquals(ViewState.HIDDEN, controller.getState());
        assertEquals(View.GONE, controller.getWebView().getVisibility());

        // A modal started again from the old intent, after the ad is hidden, still finishes on
        // back press.
        VisxExpandAdModalActivity again = Robolectric.buildActivity(VisxExpandAdModalActivity.class, intent).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void openFiresTheViewIntentAndPlayVideoTakesOnlyMp4() throws Exception {
        start(CREATIVE);
        load();

        // The URL is percent-decoded once before the view intent is fired.
        bridge().call("open", "https%3A%2F%2Fexample.com%2Flanding%3Fa%3D1");
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/landing?a=1", open.getDataString());
        // Here "50%" is not a valid escape, so the URL is passed on unchanged.
        bridge().call("open", "https://example.com/sale?off=50%");
        assertEquals("https://example.com/sale?off=50%", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(events.contains("landing page"));

        // Only an .mp4 URL starts a video intent; this page URL starts nothing.
        bridge().call("playVideo", "https://t.visx.net/page.html");
        assertNull(shadowOf(activity).getNextStartedActivity());
        bridge().call("playVideo", "https://t.visx.net/clip.mp4");
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals("video/mp4", video.getType());
        assertEquals("https://t.visx.net/clip.mp4", video.getDataString());
    }

    @Test
    public void theInterstitialActivityShowsTheAdFullScreenAndItsCloseButtonEndsIt() throws Exception {
        start(CREATIVE);
        load();
        AdViewContainer container = controller.getAdContainer();

        controller.e();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The recorded intent is used to build the interstitial activity, which adopts the ad
        // container as its root view's child at full height.
        VisxInterstitialActivity interstitial = Robolectric.buildActivity(VisxInterstitialActivity.class, intent).setup().get();
        assertSame(interstitial.rootView, container.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, interstitial.rootView.getLayoutParams().height);
        assertEquals(View.VISIBLE, controller.getCloseButton().getVisibility());

        controller.getCloseButton().performClick();
        assertTrue(interstitial.isFinishing());
        // Closing the interstitial reports it to the tracker after the earlier loaded callback and
        // releases the controller's web view.
        assertEquals(List.of("loaded", "interstitial closed"), events);
        assertNull(controller.getWebView());
    }

    @Test
    public void understitialMovesTheAdWhileTheScrollViewScrolls() throws Exception {
        start(CREATIVE);
        controller.applyEffect("understitial");
        AdWebView webView = load();
        // Right after load the understitial web view sits at the top of its container.
        assertEquals(0f, webView.getY(), 0f);

        // At scroll 1100 the container's top is 100 px above the scroll view's top, since the
        // spacer above it is 1000 px tall. The web view is shifted down by that 100 px so it stays
        // pinned to the scroll view's top edge.
        scrollView.scrollTo(0, 1100);
        int[] container = new int[2];
        controller.getAdContainer().getLocationInWindow(container);
        int[] view = new int[2];
        scrollView.getLocationInWindow(view);
        assertTrue(container[1] < view[1]);
        assertEquals(view[1] - container[1], webView.getY(), 0f);
    }
}
