/*
 * Reports the visibility of a view in a running Activity through ViewVisibilityTracker, checking
 * that each change reaches the callback once. The window is first marked as shown and the main
 * looper is drained, so the view starts out on screen. Each report is delivered only after the
 * main looper runs, which is why the test idles it before every check.
 */
package app.visibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewVisibilityTrackerTest {

    @Test
    public void changesAreReportedOnceEach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        // A fixed 200 by 100 size gives the view an area for the visible fraction.
        activity.setContentView(view, new ViewGroup.LayoutParams(200, 100));
        // Robolectric's window manager never tells the window it is shown; do it as the system would.
        ReflectionHelpers.callInstanceMethod(view.getViewRootImpl(), "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Runs the pending layout and visibility work before the tracker is created.
        shadowOf(Looper.getMainLooper()).idle();
        List<VisibilityInfo> reported = new ArrayList<>();
        ViewVisibilityTracker tracker = ViewVisibilityTracker.create(activity, view, reported::add);

        // The report only arrives once the looper is idled.
        tracker.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reported.size());
        assertTrue(reported.get(0).isVisible());
        // The whole view is on screen, so the fraction is exactly 1.0.
        assertEquals(1.0, reported.get(0).getVisibleFraction(), 0.0);

        tracker.pause();
        view.setVisibility(View.INVISIBLE);
        tracker.pause();
        shadowOf(Looper.getMainLooper()).idle();
        // Two more pause calls give only one new report, and that report is the invisible state.
        assertEquals(2, reported.size());
        assertFalse(reported.get(1).isVisible());
    }
}
