/*
 * Shows that DeferredNativeCrashBridge reports no native support while its LateValue is empty.
 * Once the bridge is provided, the session opened earlier is replayed on it with the same
 * directory and time, and later queries are answered by it. Robolectric supplies the Android
 * runtime.
 */
package nativecrash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import crashdata.CrashSignal;
import deferred.LateValue;

@RunWith(RobolectricTestRunner.class)
public class DeferredNativeCrashBridgeTest {

    @Test
    public void openSessionWaitsForTheNativeComponent() {
        LateValue<NativeCrashBridge> deferred = new LateValue<>();
        DeferredNativeCrashBridge bridge = new DeferredNativeCrashBridge(deferred);
        bridge.openSession("s1", "/sessions/s1", 42L, new CrashSignal());
        assertFalse(bridge.isNativeAvailable());
        assertFalse(bridge.hasCrashedSession("s1"));
        // Before the bridge arrives, getSessionFiles still returns an object, but its minidump
        // file is null.
        assertNull(bridge.getSessionFiles("s1").getMinidumpFile());

        List<String> opened = new ArrayList<>();
        deferred.provide(new NativeCrashBridge() {
            @Override public boolean hasCrashedSession(String sessionId) { return opened.contains(sessionId); }
            @Override public void openSession(String sessionId, String dir, long seconds, CrashSignal signal) {
                opened.add(sessionId);
                opened.add(dir + " " + seconds);
            }
            @Override public boolean isNativeAvailable() { return true; }
            @Override public SessionFiles getSessionFiles(String sessionId) { return null; }
        });

        // The replayed openSession received the original arguments. hasCrashedSession is now
        // answered by the provided bridge, which reports s1 because its own openSession recorded
        // it.
        assertEquals("[s1, /sessions/s1 42]", opened.toString());
        assertTrue(bridge.isNativeAvailable());
        assertTrue(bridge.hasCrashedSession("s1"));
    }
}
