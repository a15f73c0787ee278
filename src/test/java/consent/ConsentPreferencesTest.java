/*
 * Checks that consent set through ConsentPreferences is written to the given shared preferences
 * and read back by a fresh instance, both for giving and withdrawing it, and that the opt-out log
 * message states its flag.
 */
package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentPreferencesTest {

  @Test
  public void consentGivenAndWithdrawnIsStoredAndReadBack() {
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE);
    ConsentPreferences consent = new ConsentPreferences(prefs);
    assertFalse(consent.isConsentGiven());
    consent.setConsentGiven(true);
    // A new instance over the same preferences sees the value, so it is persisted rather than held
    // in the first object.
    assertTrue(new ConsentPreferences(prefs).isConsentGiven());
    assertTrue(prefs.getBoolean("CRTO_ConsentGiven", false));
    consent.setConsentGiven(false);
    assertFalse(new ConsentPreferences(prefs).isConsentGiven());
    assertEquals("CCPA opt-out set: true", CcpaOptOutLog.INSTANCE.optOutMessage(true).getMessage());
  }
}
