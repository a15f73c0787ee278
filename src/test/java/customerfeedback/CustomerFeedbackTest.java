/*
 * Tests the feedback button and its dialog: a click opens a list of six reasons, choosing one
 * sends a JSON log through a RemoteLogger pointed at a MockWebServer, and the listener hears the
 * click and then the close with whether feedback was sent. Cancelling sends nothing and reports
 * the close as not sent. The last test checks the button's dp size becomes whole pixels at hdpi.
 */
package customerfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import app.logging.RemoteLogger;
import app.logging.RemoteLoggerTest;
import com.fcm.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomerFeedbackTest {

    /**
     * Keeps the callbacks in arrival order so a single toString compares both their order and
     * their arguments.
     */
    static class RecordingListener implements FeedbackListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onFeedbackButtonClicked() {
            calls.add("clicked");
        }

        @Override
        public void onFeedbackDialogClosed(boolean sent) {
            calls.add("closed " + sent);
        }
    }

    @Test
    public void feedbackButtonOpensTheDialogAndTheChosenReasonIsLogged() throws Exception {
        try (MockWebServer intake = new MockWebServer()) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            RemoteLogger logger = new RemoteLogger("https://intake.invalid/", "feedback");
            // The logger is pointed at the mock server with the info level, so the feedback log is
            // sent there and can be read back.
            logger.configure(RemoteLoggerTest.settings(intake.url("/feedback").toString(), "info"));
            CustomerFeedbackController controller = new CustomerFeedbackController(activity, "7.2.0", logger);
            RecordingListener listener = new RecordingListener();
            controller.setFeedbackListener(listener);
            // Site id 42, the bundle id and the advertising id given here are the values later
            // found in the logged JSON.
            controller.setInfo(new CustomerFeedbackInfo(42, "home", 7, "placement-1", null, "FR", "com.example.app", "Example",
                    "1.0", "displaysdk", "7.2.0", "ads", true, new CustomerFeedbackInfo.PrivacySettings("adid-1", false)));
            activity.setContentView(controller.getCustomerFeedbackButtonView());

            assertTrue(activity.findViewById(R.id.customer_feedback_button).performClick());
            ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.customer_feedback_reasons);
            assertEquals(6, reasons.getAdapter().getCount());
            // Position 2 becomes reason id 3, so reason ids count from one over list positions.
            reasons.performItemClick(null, 2, 2);

            // takeRequest waits up to ten seconds; the body is a JSON array whose first element is
            // the feedback entry.
            JSONObject log = new org.json.JSONArray(intake.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8()).getJSONObject(0);
            assertEquals("The ad is inappropriate", log.getString("message"));
            assertEquals(3, log.getJSONObject("reason").getInt("id"));
            assertEquals("com.example.app", log.getJSONObject("info").getString("bundle_id"));
            assertEquals("adid-1", log.getJSONObject("context").getString("advertising_id"));
            assertEquals(42, log.getJSONObject("context").getInt("site_id"));
            assertEquals("[clicked, closed true]", listener.calls.toString());
        }
    }

    @Test
    public void closingTheDialogWithoutAReasonSendsNothing() throws Exception {
        try (MockWebServer intake = new MockWebServer()) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            RemoteLogger logger = new RemoteLogger("https://intake.invalid/", "feedback");
            logger.configure(RemoteLoggerTest.settings(intake.url("/feedback").toString(), "info"));
            CustomerFeedbackController controller = new CustomerFeedbackController(activity, "7.2.0", logger);
            RecordingListener listener = new RecordingListener();
            controller.setFeedbackListener(listener);
            activity.setContentView(controller.getCustomerFeedbackButtonView());

            activity.findViewById(R.id.customer_feedback_button).performClick();
            // After cancel, the looper is idled so the dismiss callback reaches the listener
            // before the check.
            ShadowDialog.getLatestDialog().cancel();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("[clicked, closed false]", listener.calls.toString());
            // takeRequest returns null when nothing arrives within the timeout, proving no log was
            // sent.
            assertNull(intake.takeRequest(200, TimeUnit.MILLISECONDS));
        }
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void buttonSizeIsConvertedFromDpToWholePixels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomerFeedbackController controller = new CustomerFeedbackController(activity, "7.2.0", new RemoteLogger("https://intake.invalid/", "feedback"));
        activity.setContentView(controller.getCustomerFeedbackButtonView());
        controller.setButtonSize(new ButtonSize(41));
        // At hdpi the factor is 1.5, so 41 dp is 61.5 and the fraction is dropped to give 61.
        assertEquals(61, controller.getCustomerFeedbackButtonView().getLayoutParams().height);
    }
}
