/*
 * Tests RemoteLogger, which drops entries below its minimum level or outside its per-level
 * sampling rates. It POSTs the entries it keeps as a JSON array to its configured URL, and
 * MockWebServer stands in for the intake. configure reads the map that settings builds: the URL,
 * the minimum level name and a samplingRate map per level. A batch that fails to send is kept and
 * goes out before the next entry. LogFormatter turns one entry into the JSON object seen in the
 * batches.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.events.EventParam;
import app.logging.LogEntry.LogLevel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteLoggerTest {

    public static Map<String, Object> settings(String url, String minLogLevel) {
        Map<String, Object> rates = new HashMap<>();
        for (String level : new String[]{"debug", "info", "warning", "error"}) {
            // A rate of 1 for every level lets each entry in these tests through the sampling
            // step.
            rates.put(level, 1);
        }
        Map<String, Object> settings = new HashMap<>();
        settings.put("URL", url);
        settings.put("minLogLevel", minLogLevel);
        settings.put("samplingRate", rates);
        return settings;
    }

    static EventParam param(String key, Object value) {
        // A minimal EventParam, used both for an entry's extra fields and for the formatter's
        // extras.
        return new EventParam() {
            @Override
            public String getKey() {
                return key;
            }

            @Override
            public Object getValue() {
                return value;
            }
        };
    }

    @Test
    public void configuredLoggerPostsEntriesAtOrAboveItsLevelAsJson() throws Exception {
        try (MockWebServer intake = new MockWebServer()) {
            // The endpoint given here is replaced by the URL that configure reads from the
            // settings.
            RemoteLogger logger = new RemoteLogger("https://intake.invalid/", "test");
            logger.configure(settings(intake.url("/v1/input").toString(), "info"));

            // DEBUG is below the configured "info", so no entry is created at all.
            assertNull(logger.createLog("too low", LogLevel.DEBUG, null, null, null));
            LogEntry entry = logger.createLog("ad failed", LogLevel.WARNING, "ad_loading_error", "https://ads.example/call",
                    Collections.singletonList(param("error", Collections.singletonMap("code", 7))));
            logger.log(entry, null);

            RecordedRequest request = intake.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("POST", request.getMethod());
            assertEquals("/v1/input", request.getPath());
            JSONArray batch = new JSONArray(request.getBody().readUtf8());
            assertEquals(1, batch.length());
            JSONObject log = batch.getJSONObject(0);
            assertEquals("ad failed", log.getString("message"));
            assertEquals("warning", log.getString("severity"));
            assertEquals("ad_loading_error", log.getString("type"));
            // host is taken from the entry's URL, and secured is true because its scheme is https.
            assertEquals("ads.example", log.getString("host"));
            assertTrue(log.getBoolean("secured"));
            // A map-valued parameter is nested as a JSON object under its key.
            assertEquals(7, log.getJSONObject("error").getInt("code"));
        }
    }

    @Test
    public void unsentBatchGoesOutWithTheNextEntry() throws Exception {
        CountDownLatch failed = new CountDownLatch(1);
        // The server is started only to obtain a port, then shut down, so the POST fails with
        // nothing listening.
        MockWebServer down = new MockWebServer();
        down.start();
        String unreachable = down.url("/").toString();
        down.shutdown();
        RemoteLogger logger = new RemoteLogger(unreachable, "test", new OkHttpClient()) {
            @Override
            protected void onLogsSent(boolean success) {
                failed.countDown();
            }
        };
        logger.configure(settings(unreachable, "debug"));
        logger.log(logger.createLog("first", LogLevel.INFO, null, null, null), null);
        assertTrue(failed.await(10, TimeUnit.SECONDS));

        try (MockWebServer intake = new MockWebServer()) {
            logger.setEndpoint(intake.url("/").toString());
            logger.log(logger.createLog("second", LogLevel.ERROR, null, null, null), null);
            JSONArray batch = new JSONArray(intake.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8());
            // The second send carries the unsent "first" entry ahead of "second", in the order
            // they were logged.
            assertEquals(2, batch.length());
            assertEquals("first", batch.getJSONObject(0).getString("message"));
            assertEquals("second", batch.getJSONObject(1).getString("message"));
        }
    }

    @Test
    public void levelAndSamplingFilters() {
        RemoteLogger logger = new RemoteLogger("https://intake.invalid/", "test", new OkHttpClient());
        // Before configure the minimum level is NONE, so even ERROR is dropped.
        assertFalse("the default minimum level NONE drops everything", logger.shouldLog(LogLevel.ERROR));

        logger.configure(settings("https://intake.invalid/", "warning"));
        assertFalse(logger.shouldLog(LogLevel.INFO));
        assertTrue(logger.shouldLog(LogLevel.WARNING));
        // Only the third rate, the one for warnings, is set; null leaves the other levels' rates
        // as they were, so ERROR still passes.
        logger.setSamplingRates(null, null, -5, null);
        assertFalse("a rate clamped to 0 keeps none", logger.shouldLog(LogLevel.WARNING));
        assertTrue(logger.shouldLog(LogLevel.ERROR));

        // A map with only minLogLevel is accepted; the unknown name resets the level to NONE.
        logger.configure(Collections.singletonMap("minLogLevel", "verbose"));
        assertFalse("an unknown level name is NONE", logger.shouldLog(LogLevel.ERROR));
    }

    @Test
    public void jsonFormatLetsExtrasOverrideAndSkipsBlanks() throws Exception {
        LogEntry entry = new LogEntry("2024-01-01T00:00:00.000+0000", "", "src", LogLevel.ERROR, 100, null, "not a url",
                Collections.singletonList(param("severity", "custom")));
        List<EventParam> extras = Collections.singletonList(param("timestamp", "later"));
        JSONObject json = LogFormatter.toJson(entry, extras);
        // An entry parameter named "severity" overrides the one derived from the level, and an
        // extra named "timestamp" overrides the entry's timestamp.
        assertEquals("custom", json.getString("severity"));
        assertEquals("later", json.getString("timestamp"));
        assertEquals(100, json.getInt("samplingRate"));
        // The empty message, the null type and the URL that cannot be parsed leave no message,
        // type, host or secured keys.
        assertFalse(json.has("message") || json.has("host") || json.has("secured") || json.has("type"));
    }
}
