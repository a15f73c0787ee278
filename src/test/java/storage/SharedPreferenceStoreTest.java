/*
 * Writes a string through SharedPreferenceStore and reads it back through a second instance on the
 * same Context. It then checks that putting null removes the key, so the default comes back.
 */
package storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import context.ContextHolder;
import context.ContextProvider;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceStoreTest {

    @Test
    public void storedStringIsReadBackAndNullRemovesIt() {
        Context context = new ContextProvider(new ContextHolder(RuntimeEnvironment.getApplication())).get();
        KeyValueStore store = new SharedPreferenceStore(context);
        store.putString("team", "Ajax");
        // A new store on the same context sees the value, so it is not held only in the instance
        // that wrote it.
        assertEquals("Ajax", new SharedPreferenceStore(context).getString("team", "none"));
        store.putString("team", null);
        assertEquals("none", store.getString("team", "none"));
    }
}
