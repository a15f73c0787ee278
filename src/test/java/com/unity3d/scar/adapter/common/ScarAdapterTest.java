/*
 * Tests the common ad adapter's load-and-show flow with a stub loader that stores a show callback
 * per placement in the adapter's loadedAds map. Showing by placement must run the stored callbacks
 * on the main looper, and showing a placement that was never loaded must send a no-ad error
 * through the error handler passed to the constructor. A second test checks the text and codes of
 * the placement errors built by GmaAdsError.
 */
package com.unity3d.scar.adapter.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import adloader.AdLoader;
import adloader.ResultListener;
import admodel.AdLoadRequest;
import admodel.AdMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScarAdapterTest {

  @Test
  public void loadsThenShowsAStoredAdByPlacementAndReportsAMissingOne() {
    List<AdsError> errors = new ArrayList<>();
    StringBuilder seen = new StringBuilder();
    // An empty anonymous subclass is enough; errors::add collects every error the adapter reports.
    ScarAdapterBase adapter = new ScarAdapterBase(errors::add) { };
    adapter.adLoader = new AdLoader() {
      @Override public void initialize(Context context, boolean testMode, ResultListener listener) {
        seen.append("init ");
      }
      @Override public void load(Context context, String placementId, AdLoadRequest request, ResultListener listener) {
        // load only stores a callback keyed by placement id, so show must look it up by that key.
        adapter.loadedAds.put(placementId, activity -> seen.append(" shown ").append(placementId));
      }
    };
    ResultListener listener = new ResultListener() { };
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    adapter.initialize(activity, true, listener);
    adapter.loadAd(activity, "video", new AdLoadRequest(), listener);
    adapter.loadAd(activity, "interstitial", new AdLoadRequest(), listener);
    adapter.show(activity, "unit-1", "video");
    adapter.show(activity, "unit-1", "interstitial");
    // The show callbacks are posted to the main looper, so it is idled before the check; the
    // double space comes from "init " followed by " shown".
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("init  shown video shown interstitial", seen.toString());

    // Nothing was loaded for "banner", so no callback runs and exactly one error is reported
    // instead.
    adapter.show(activity, "unit-1", "banner");
    assertEquals(1, errors.size());
    assertEquals("GMA", errors.get(0).getDomain());
    assertEquals(ScarErrorCode.NO_AD_ERROR, errors.get(0).getCode());
    assertEquals("Could not find ad for placement 'banner'.", errors.get(0).getDescription());
  }

  @Test
  public void errorsNameTheirPlacement() {
    AdMetadata ad = new AdMetadata("p1", "unit-1");
    AdsError notLoaded = GmaAdsError.adNotLoadedError(ad);
    assertEquals(ScarErrorCode.AD_NOT_LOADED_ERROR, notLoaded.getCode());
    assertEquals("Cannot show ad that is not loaded for placement p1", notLoaded.getDescription());
    assertEquals("Missing queryInfoMetadata for ad p1", GmaAdsError.queryNotFoundError(ad).getDescription());
    assertEquals(ScarErrorCode.SCAR_UNSUPPORTED, GmaAdsError.scarUnsupported("no SCAR").getCode());
  }
}
