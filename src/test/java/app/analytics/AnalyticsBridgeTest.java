/*
 * Tests how AnalyticsBridge works with a connector that arrives later through LateValue: handlers
 * registered before provide are replayed onto it, and an event logged before then is not
 * forwarded. EchoingConnector stands in for analytics: it refuses origins marked taken and sends
 * each logged event back to every registered listener with its origin under "_o". The bridge
 * listens under "clx", falls back to "crash", and gives up when both are taken.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import connector.AnalyticsConnector;
import deferred.LateValue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {

    /** Echoes each logged event to the listeners with its origin in "_o", as analytics does. */
    static class EchoingConnector implements AnalyticsConnector {
        final Map<String, Listener> listeners = new HashMap<>();
        final Set<String> taken = new HashSet<>();
        final List<String> logged = new ArrayList<>();

        @Override
        public ListenerHandle registerListener(String origin, Listener listener) {
            // A null handle is how this connector reports that an origin already has a listener,
            // which drives the bridge's fallback.
            if (taken.contains(origin)) {
                return null;
            }
            listeners.put(origin, listener);
            return new ListenerHandle() { };
        }

        @Override
        public void logEvent(String origin, String name, Bundle params) {
            logged.add(origin + ":" + name);
            // The echo goes into a copy, so "_o" is never written into the caller's bundle.
            Bundle echoed = new Bundle(params);
            echoed.putString("_o", origin);
            for (Listener listener : listeners.values()) {
                listener.onMessage(1, message(name, echoed));
            }
        }
    }

    static Bundle message(String name, Bundle params) {
        Bundle message = new Bundle();
        message.putString("name", name);
        message.putBundle("params", params);
        return message;
    }

    @Test
    public void queuedHandlersAreReplayedAndEventsGoByOrigin() {
        LateValue<AnalyticsConnector> deferred = new LateValue<>();
        AnalyticsBridge bridge = new AnalyticsBridge(deferred);
        List<String> breadcrumbs = new ArrayList<>();
        bridge.getListener().registerBreadcrumbHandler(breadcrumbs::add);
        bridge.getLogger().logEvent("early", new Bundle());
        EchoingConnector connector = new EchoingConnector();
        deferred.provide(connector);
        // The "early" event, logged before the connector existed, is not sent once it arrives.
        assertTrue(connector.logged.isEmpty());

        Bundle params = new Bundle();
        params.putString("_o", "app");
        // An event whose origin is "app" reaches the breadcrumb handler as JSON with its name and
        // parameters.
        connector.listeners.get("clx").onMessage(1, message("screen_view", params));
        assertEquals("[{\"name\":\"screen_view\",\"parameters\":{\"_o\":\"app\"}}]", breadcrumbs.toString());

        long start = System.nanoTime();
        bridge.getLogger().logEvent("_ae", new Bundle());
        assertEquals("[clx:_ae]", connector.logged.toString());
        // The echoed "clx" event reached the crash receiver, which ended the 500 ms wait, and
        // made no breadcrumb.
        assertTrue(System.nanoTime() - start < 400_000_000L);
        assertEquals(1, breadcrumbs.size());
    }

    @Test
    public void registersUnderCrashWhenClxIsTakenAndStaysUnavailableWhenBothAre() {
        EchoingConnector connector = new EchoingConnector();
        connector.taken.add("clx");
        LateValue<AnalyticsConnector> deferred = new LateValue<>();
        new AnalyticsBridge(deferred);
        deferred.provide(connector);
        // With "clx" taken, the only listener the bridge registers is under "crash".
        assertEquals(connector.listeners.keySet().toString(), "[crash]");

        EchoingConnector full = new EchoingConnector();
        full.taken.add("clx");
        full.taken.add("crash");
        LateValue<AnalyticsConnector> other = new LateValue<>();
        AnalyticsBridge bridge = new AnalyticsBridge(other);
        other.provide(full);
        bridge.getLogger().logEvent("_ae", new Bundle());
        // With both origins taken the bridge has no listener, and logging forwards nothing to the
        // connector.
        assertTrue(full.logged.isEmpty());
    }
}
