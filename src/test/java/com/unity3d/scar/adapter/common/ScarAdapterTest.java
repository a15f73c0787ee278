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
    List<m_2> errors = new ArrayList<>();
    StringBuilder seen = new StringBuilder();
    k_2 adapter = new k_2(errors::add) { };
    adapter.a = new AdLoader() {
      @Override public void initialize(Context context, boolean testMode, ResultListener listener) {
        seen.append("init ");
      }
      @Override public void load(Context context, String placementId, AdLoadRequest request, ResultListener listener) {
        adapter.b.put(placementId, activity -> seen.append(" shown ").append(placementId));
      }
    };
    ResultListener listener = new ResultListener() { };
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    adapter.b(activity, true, listener);
    adapter.a(activity, "video", new AdLoadRequest(), listener);
    adapter.a(activity, "interstitial", new AdLoadRequest(), listener);
    adapter.d(activity, "unit-1", "video");
    adapter.d(activity, "unit-1", "interstitial");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("init  shown video shown interstitial", seen.toString());

    adapter.d(activity, "unit-1", "banner");
    assertEquals(1, errors.size());
    assertEquals("GMA", errors.get(0).getDomain());
    assertEquals(c_2.NO_AD_ERROR, errors.get(0).getCode());
    assertEquals("Could not find ad for placement 'banner'.", errors.get(0).getDescription());
  }

  @Test
  public void errorsNameTheirPlacement() {
    AdMetadata ad = new AdMetadata("p1", "unit-1");
    m_2 notLoaded = b_2.a(ad);
    assertEquals(c_2.AD_NOT_LOADED_ERROR, notLoaded.getCode());
    assertEquals("Cannot show ad that is not loaded for placement p1", notLoaded.getDescription());
    assertEquals("Missing queryInfoMetadata for ad p1", b_2.g(ad).getDescription());
    assertEquals(c_2.SCAR_UNSUPPORTED, b_2.b("no SCAR").getCode());
  }
}
