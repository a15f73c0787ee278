/*
 * Tests IntentLauncher, which fires a VIEW intent for a URI and tells a ViewLifecycle listener
 * when the ad is hidden and shown again. A URI that some activity resolves is launched and
 * reported as hide, then as show once when the ad activity resumes; one that nothing resolves is
 * not launched and reports destroy. The last test checks orientation and position parsing and how
 * a forced orientation is applied to an activity.
 */
package display;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntentLauncherTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final StringBuilder seen = new StringBuilder();
  /**
   * Appends each callback's name to seen, so the order of events can be compared as one string.
   */
  private final ViewLifecycle listener = new ViewLifecycle() {
    @Override public void onShow() { seen.append("show "); }
    @Override public void onHide() { seen.append("hide "); }
    @Override public void onDestroy() { seen.append("destroy "); }
  };

  @Test
  public void openUriFiresTheViewIntentAndReportsHideThenShowOnceTheAdActivityResumes() {
    ActivityController<Activity> adActivity = Robolectric.buildActivity(Activity.class).setup();
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "com.example.browser";
    browser.activityInfo.name = "Browser";
    // Without this resolve entry the VIEW intent matches nothing and the launcher takes the
    // destroy path of the second test.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/landing")), browser);

    new IntentLauncher(app).openUri("https://example.com/landing", adActivity.get().getComponentName(), listener);

    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals("https://example.com/landing", started.getDataString());
    assertEquals("hide ", seen.toString());
    // The first pause and resume produce show; the second adds nothing, so show is reported only
    // once.
    adActivity.pause().resume();
    adActivity.pause().resume();
    assertEquals("hide show ", seen.toString());
  }

  @Test
  public void aUriNothingHandlesDestroysInsteadOfLaunching() {
    new IntentLauncher(app).openUri("nohandler://x", null, listener);
    assertEquals(null, shadowOf(app).getNextStartedActivity());
    assertEquals("destroy ", seen.toString());
  }

  @Test
  public void orientationAndPositionFollowTheirMraidNames() {
    // Parsing is case-sensitive: "Landscape" gives NONE, and an unknown position name falls back
    // to TOP_RIGHT.
    assertEquals(Orientation.LANDSCAPE, OrientationKtKt.parseOrientation("landscape"));
    assertEquals(Orientation.NONE, OrientationKtKt.parseOrientation("Landscape"));
    assertEquals(Position.BOTTOM_CENTER, PositionKtKt.parsePosition("bottom-center"));
    assertEquals(Position.TOP_RIGHT, PositionKtKt.parsePosition("middle"));

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    OrientationKtKt.applyForcedOrientation(activity, false, Orientation.PORTRAIT);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    // With the second argument false, NONE locks the current orientation; with it true below, NONE
    // leaves the orientation unspecified.
    OrientationKtKt.applyForcedOrientation(activity, false, Orientation.NONE);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.getRequestedOrientation());
    OrientationKtKt.applyForcedOrientation(activity, true, Orientation.NONE);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
  }
}
