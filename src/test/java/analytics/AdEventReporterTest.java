/*
 * Robolectric test that drives one ad through call start, response, display and click. It then
 * checks the JSON that the remote log endpoint sends to a mock intake server. The endpoint is the
 * process-wide instance from getInstance, and it is pointed at this server at debug level before
 * any event is reported.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ad.support.AppContext;
import ads.AdCallInfo;
import ads.AdInfo;
import ads.AdRequest2;
import app.logging.RemoteLoggerTest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdEventReporterTest {

    @Test
    public void adLifecycleEventsReachTheIntakeWithTheirFields() throws Exception {
        try (MockWebServer intake = new MockWebServer()) {
            AppContext.init(RuntimeEnvironment.getApplication());
            DisplayLogEndpoint.getInstance().configure(RemoteLoggerTest.settings(intake.url("/intake").toString(), "debug"));
            AdCallInfo adCall = new AdCallInfo("https://ads.example/call", 42, "home", 7);
            AdInfo ad = new AdInfo("https://ads.example/creative", "ad-1", "unit-1", 1.5, null, null, null);

            AdEventReporter reporter = new AdEventReporter();
            reporter.startAdCall(adCall, new AdRequest2(RuntimeEnvironment.getApplication(), null), "ad-1", "banner", true);
            // The 2048 passed here is the value timing.response_size must show.
            reporter.reportAdCallResponse(ad, 2048, DisplayLogEndpoint.AdSourceType.DIRECT);
            reporter.reportAdShown(null, null, ad);
            reporter.reportAdClicked(null, null, ad);

            Map<String, JSONObject> events = new HashMap<>();
            // Exactly three posted batches are read; if a batch does not arrive within 10 seconds,
            // takeRequest returns null and the test fails.
            for (int i = 0; i < 3; i++) {
                JSONArray batch = new JSONArray(intake.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8());
                for (int j = 0; j < batch.length(); j++) {
                    // Events are keyed by type, so a later event of the same type replaces an
                    // earlier one.
                    events.put(batch.getJSONObject(j).getString("type"), batch.getJSONObject(j));
                }
            }
            JSONObject response = events.get("ad_call_response");
            assertEquals(2048, response.getJSONObject("timing").getLong("response_size"));
            JSONObject banner = response.getJSONObject("banner");
            assertEquals("https://ads.example/call", banner.getString("ad_call_url"));
            // The source is compared through the enum's numeric value.
            assertEquals(DisplayLogEndpoint.AdSourceType.DIRECT.getValue(), banner.getInt("source"));
            // A delta of 0 requires the price to come through exactly.
            assertEquals(1.5, banner.getDouble("price"), 0);
            assertTrue(banner.getBoolean("test_mode"));
            assertEquals("displaysdk", response.getJSONObject("context").getString("sdk_name"));

            // the call's state was cleared by the response, so later events carry no ad call
            assertFalse(events.get("ad_shown").getJSONObject("banner").has("ad_call_url"));
            // The click time only has to be non-negative.
            assertTrue(events.get("ad_clicked").getJSONObject("timing").getLong("click_time") >= 0);
        }
    }
}
