/*
 * Launches the fullscreen ad activity under Robolectric, with markup placed on its companion
 * beforehand and a close-button delay in the intent. It then checks that the markup reaches the
 * ad's web view, when the close button appears, and what tapping that button tears down.
 */
package com.melnoto.sdk.internal.adformats.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTBFullscreenActivityTest {

  /**
   * The markup is placed before setup(), which takes the activity through creation and resume,
   * because the first test expects it loaded once this returns; the delay goes in seconds under
   * the Close_button_delay extra.
   */
  private RTBFullscreenActivity start(int closeDelaySeconds) {
    RTBFullscreenActivity.Companion.setAdMarkup("<div>ad</div>");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), RTBFullscreenActivity.class)
        .putExtra("Close_button_delay", closeDelaySeconds);
    return Robolectric.buildActivity(RTBFullscreenActivity.class, intent).setup().get();
  }

  @Test
  public void showsTheMarkupAndItsCloseButtonAfterTheDelay() throws Exception {
    RTBFullscreenActivity activity = start(1);
    assertEquals("<div>ad</div>", shadowOf(activity.getAdView()).getLastLoadDataWithBaseURL().data);
    View close = activity.getCloseButton();
    assertEquals(View.GONE, close.getVisibility());
    // Polls for up to 3000 ms of real time in 50 ms steps and idles the main looper after each
    // sleep, so the one-second delay has room to pass.
    for (int waited = 0; close.getVisibility() != View.VISIBLE && waited < 3000; waited += 50) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(View.VISIBLE, close.getVisibility());

    close.performClick();
    assertTrue(activity.isFinishing());
    // Closing resets the shared markup to an empty string, so a later launch does not find this
    // ad's markup.
    assertEquals("", RTBFullscreenActivity.Companion.getAdMarkup());
    assertEquals("MRAID_FULLSCREEN_ACTIVITY_FINISH",
        shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
  }

  @Test
  public void withoutADelayTheCloseButtonIsLeftAsTheLayoutShowsIt() {
    RTBFullscreenActivity activity = start(0);
    assertEquals(View.VISIBLE, activity.findViewById(com.fcm.R.id.rtb_close_button).getVisibility());
  }
}
