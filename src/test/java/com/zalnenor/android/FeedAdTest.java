package com.zalnenor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalnenor.android.core.FeedAdManager;
import com.zalnenor.android.core.FeedAdService;
import com.zalnenor.android.min.UserGender;
import com.zalnenor.android.min.UserSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedAdTest {

  @Test
  public void aRequestIsRefusedBeforeInitAndAcceptedAfterWithListenersTold() {
    Context context = RuntimeEnvironment.getApplication();
    FeedAdManager manager = FeedAdManager.getInstance();
    manager.providerRegistered = true; // what the SDK's content provider does when the app starts
    List<String> errors = new ArrayList<>();
    FeedAd.addListener((placementId, error) -> errors.add(placementId + ": " + error.getMessage()));

    FeedAd.requestAd("feed-1");
    assertNull(manager.pendingRequest.get());
    FeedAd.init(context, "Feed 1");
    assertFalse(manager.initialized);
    assertEquals("null: invalid placement id: Feed 1", errors.get(0));

    FeedAd.init(context, "feed-1");
    FeedAd.setConfig(FeedAdConfig.newBuilder().setUserGender(FeedAdConfig.Gender.Female).build());
    assertEquals(UserGender.UserGenderFemale, UserSettings.instance.userGender.get());
    FeedAd.requestAd("feed-1");
    assertTrue(FeedAd.isRequesting("feed-1"));
    assertFalse(FeedAd.canRequestAd("feed-1"));

    FeedAdService service = new FeedAdService();
    service.running = true;
    manager.service = service;
    FeedAd.requestAd("feed-2");
    assertTrue(FeedAd.isActive("feed-2"));
    FeedAd.stop();
    assertFalse(service.running);
    assertFalse(FeedAd.isActive("feed-2"));
    CustomEvent event = new CustomEvent();
    FeedAd.sendCustomEvent(event);
    assertEquals(List.of(event), manager.pendingEvents);
    assertSame(FeedAd.customParameters(), FeedAd.customParameters());

    manager.service = null;
    manager.serviceBindFailed = true;
    FeedAd.requestAd("feed-3");
    assertEquals("feed-3: could not bind FeedAd service", errors.get(1));
  }

  @Test
  public void placementIdsAreLowercaseRunsWithSingleSeparators() {
    assertTrue(FeedAd.validatePlacementId("home-feed_2"));
    assertTrue(FeedAd.validatePlacementId("a-"));
    assertFalse(FeedAd.validatePlacementId("a--b"));
    assertFalse(FeedAd.validatePlacementId("-a"));
    assertFalse(FeedAd.validatePlacementId("Home"));
    assertFalse(FeedAd.validatePlacementId("a".repeat(257)));
  }
}
