/*
 * Robolectric tests of the ad support code. They cover the configuration manager, fed either by a
 * mock HTTP service or by a map, as well as the HTML builders, JavaScript escaping and URL
 * helpers. Each test builds its own instances and checks exact strings, so any change to an output
 * format means updating these expectations.
 */
package ad.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import config.ConfigClient;
import config.ConfigResult;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplaySupportTest {

    /** Counts down once a fetched configuration has been applied. */
    static class AwaitedConfigManager extends ConfigManager {
        /**
         * A count of one lets the test block until the asynchronous load has applied its result.
         */
        final CountDownLatch loaded = new CountDownLatch(1);

        @Override
        public void onConfigLoaded(@NonNull ConfigResult configResult) {
            // The base method runs first, so the values are in place before the latch opens.
            super.onConfigLoaded(configResult);
            loaded.countDown();
        }
    }

    @Test
    public void remoteConfigurationNamesTheAdCallUrlAndItsParameters() throws Exception {
        try (MockWebServer configService = new MockWebServer()) {
            // One queued reply: a numeric network ID, a base URL, get parameters holding a string
            // and a number, and a list of IAB frameworks under post.
            configService.enqueue(new MockResponse().setBody("{\"networkId\": 7, \"adCallBaseURL\": \"https://ads.example.test/call\","
                    + " \"adCallAdditionalParameters\": {\"get\": {\"lang\": \"en\", \"skipped\": 3}, \"post\": {\"iabFrameworks\": [1, 2, 3, 5]}}}"));
            AwaitedConfigManager manager = new AwaitedConfigManager();
            manager.initialize(RuntimeEnvironment.getApplication(), 42, new ConfigClient(configService.url("/config").toString(), manager));

            assertTrue(manager.loaded.await(10, TimeUnit.SECONDS));
            // The site ID passed to initialize is expected as the siteid query parameter of the
            // config request.
            assertEquals("/config?siteid=42", configService.takeRequest().getPath());
            assertEquals("https://ads.example.test/call", manager.getAdCallUrl());
            assertEquals(7, manager.getNetworkId());
            // Only the string-valued lang entry is expected to remain; the numeric skipped entry
            // is absent.
            assertEquals(Collections.singletonMap("lang", "en"), manager.getUrlParameters());
            assertEquals("1,2,3,5", manager.getIabFrameworks());
            // From the stored 1,2,3,5, formatting with false is expected to keep only 3 and 5.
            assertEquals("3,5", manager.formatIabFrameworks(false));
            assertEquals(ConfigResult.ConfigSource.REMOTE, manager.configSource);
        }
    }

    @Test
    public void invalidBaseUrlOrNetworkIdKeepsThePreviousValues() {
        ConfigManager manager = new ConfigManager();
        Map<String, Object> config = new LinkedHashMap<>();
        // Both values are invalid: a negative network ID and a base URL that does not parse.
        config.put("networkId", -3);
        config.put("adCallBaseURL", "not a url");
        manager.applyConfigurationDefaults(config, null);
        // The built-in default URL and a network ID of 0 are expected to remain.
        assertEquals("https://mobile.sdkvendor.example", manager.getAdCallUrl());
        assertEquals(0, manager.getNetworkId());
    }

    @Test
    public void htmlBuilderWrapsAFragmentAndInjectsScripts() {
        String page = HtmlBuilder.wrapHtml("<div>ad</div>");
        assertTrue(page.startsWith("<!DOCTYPE html><html><head><meta name=\"viewport\""));
        // A bare fragment is wrapped into a full document whose body centres its content with no
        // margin.
        assertTrue(page.endsWith("<body style=\"text-align:center;margin:0\"><div>ad</div></body></html>"));

        String html = "<HTML><HEAD lang=\"en\"></HEAD><BODY>x</BODY></HTML>";
        // The input is already a full document, so wrapping it must not add a second shell. The
        // expected output lower-cases the tags, keeps the head attribute and puts the script at
        // the end of the head. The $1 must come through literally rather than be read as a regex
        // group reference.
        String injected = HtmlBuilder.injectScript(HtmlBuilder.wrapHtml(html), "var price='$1';", true);
        assertEquals("<html><head lang=\"en\"><script>var price='$1';</script></head><body>x</body></html>", injected);
        // With false and a fragment that has no head, the script tag is expected after the
        // content.
        assertEquals("<p>x</p><script src=\"https://cdn.example/m.js\"></script>",
                HtmlBuilder.injectScriptUrl("<p>x</p>", "https://cdn.example/m.js", false));
    }

    @Test
    public void jsEscapingQuotesOnlyUnescapedSingleQuotes() {
        // The input it's \'ok' becomes it\'s \'ok\': the quote that is already escaped keeps its
        // single backslash, and the other two each get one.
        assertEquals("it\\'s \\'ok\\'", JsStringEscaper.escapeSingleQuotes("it's \\'ok'"));
    }

    @Test
    public void urlHelpersAndMatching() {
        AdUrlMatcher matcher = new AdUrlMatcher("https://prod.example/ad.js", "https://staging.example/", true);
        // The first URL must match exactly and the second as a prefix: a query string after the
        // first fails, while any path below the second passes.
        assertTrue(matcher.matches("https://prod.example/ad.js"));
        assertTrue(matcher.matches("https://staging.example/v2/ad.js"));
        assertFalse(matcher.matches("https://prod.example/ad.js?x"));
        // With a second URL, buildUrl is expected to give that URL plus ? and a run of digits;
        // with null, it gives the first URL as it is.
        assertTrue(matcher.buildUrl().matches("https://staging\\.example/\\?\\d+"));
        assertEquals("https://prod.example/ad.js", new AdUrlMatcher("https://prod.example/ad.js", null, true).buildUrl());

        Map<String, String> query = new LinkedHashMap<>();
        query.put("q", "a b+c");
        query.put("n", "1");
        // Spaces encode as %20 and plus as %2B, and the parameters keep their insertion order.
        assertEquals("q=a%20b%2Bc&n=1", UrlUtils.buildQuery(query));
        // Everything up to and including the last slash is kept.
        assertEquals("https://site.example/folder/", UrlUtils.baseUrl("https://site.example/folder/file.html"));
        // Only macros present in the map are replaced, so [CB] stays.
        assertEquals("https://t.example/?id=7&c=[CB]", UrlUtils.replaceMacros("https://t.example/?id=[ID]&c=[CB]", Collections.singletonMap("ID", "7")));
    }
}
