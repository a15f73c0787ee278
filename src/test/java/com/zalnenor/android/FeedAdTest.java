/*
 * Checks the static FeedAd entry point against a service bound the way the system would at app
 * start. A request before init is dropped, an invalid id passed to init is reported to listeners,
 * and a valid init lets a request run until the main looper is idled, after which the placement is
 * active. Stopping clears active placements, and once the service can no longer be bound a request
 * reports a bind error for its placement. A second test pins the placement-id rules.
 */
package com.zalnenor.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.zalnenor.android.core.FeedAdInitProvider;
import com.zalnenor.android.core.FeedAdService;
import com.zalnenor.android.min.UserGender;
import com.zalnenor.android.min.UserSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedAdTest {

  @Test
  public void aRequestWaitsForInitAndTheBoundServiceWithListenersTold() {
    Application app = RuntimeEnvironment.getApplication();
    ComponentName component = new ComponentName(app, FeedAdService.class);
    // what the system does at the app's start: binding hands over the service's binder, then the SDK's provider starts
    shadowOf(app).setComponentNameAndServiceForBindService(component, Robolectric.setupService(FeedAdService.class).onBind(null));
    Robolectric.setupContentProvider(FeedAdInitProvider.class);
    List<String> errors = new ArrayList<>();
    FeedAd.addListener((placementId, error) -> errors.add(placementId + ": " + error.getMessage()));

    FeedAd.requestAd("feed-1");
    // A request made before init is not kept as pending.
    assertFalse(FeedAd.isRequesting("feed-1"));
    FeedAd.init(app, "Feed 1");
    // The id with a capital and a space is rejected, and the listener gets a null placement id
    // because no request was involved.
    assertEquals("null: invalid placement id: Feed 1", errors.get(0));

    FeedAd.init(app, "feed-1");
    FeedAd.setConfig(FeedAdConfig.newBuilder().setUserGender(FeedAdConfig.Gender.Female).build());
    assertEquals(UserGender.UserGenderFemale, UserSettings.instance.userGender.get());
    FeedAd.requestAd("feed-1");
    assertTrue(FeedAd.isRequesting("feed-1"));
    // While a request for a placement is running, another request for it is refused.
    assertFalse(FeedAd.canRequestAd("feed-1"));

    // Idling the main looper lets the bound service finish the request, turning it from requesting
    // to active.
    shadowOf(getMainLooper()).idle();
    assertFalse(FeedAd.isRequesting("feed-1"));
    assertTrue(FeedAd.isActive("feed-1"));
    FeedAd.requestAd("feed-2");
    assertTrue(FeedAd.isActive("feed-2"));
    FeedAd.stop();
    assertFalse(FeedAd.isActive("feed-2"));
    CustomEvent event = new CustomEvent();
    FeedAd.sendCustomEvent(event);
    assertSame(FeedAd.customParameters(), FeedAd.customParameters());

    // With the component unbindable, starting the provider again makes the next request fail, and
    // the error names that placement.
    shadowOf(app).declareComponentUnbindable(component);
    Robolectric.setupContentProvider(FeedAdInitProvider.class);
    FeedAd.requestAd("feed-3");
    assertEquals("feed-3: could not bind FeedAd service", errors.get(1));
  }

  @Test
  public void placementIdsAreLowercaseRunsWithSingleSeparators() {
    // Lowercase letters, digits and single separators pass, a trailing separator is allowed, a
    // leading or doubled one or a capital is rejected, and 257 characters is too long.
    assertTrue(FeedAd.validatePlacementId("home-feed_2"));
    assertTrue(FeedAd.validatePlacementId("a-"));
    assertFalse(FeedAd.validatePlacementId("a--b"));
    assertFalse(FeedAd.validatePlacementId("-a"));
    assertFalse(FeedAd.validatePlacementId("Home"));
    assertFalse(FeedAd.validatePlacementId("a".repeat(257)));
  }
}
