/*
 * Stores and reads one consent flag in the given SharedPreferences, and the open members let a
 * subclass change how it is stored.
 */
package consent

import android.content.SharedPreferences
import androidx.core.content.edit

open class ConsentPreferences(open val sharedPreferences: SharedPreferences) {
    open fun setConsentGiven(consentGiven: Boolean) {
        sharedPreferences.edit {
            putBoolean(consentGivenPrefsKey, consentGiven)
        }
    }

    open fun isConsentGiven(): Boolean {
        // Reads false if the flag has never been written.
        return sharedPreferences.getBoolean(consentGivenPrefsKey, false)
    }

    companion object {
        const val consentGivenPrefsKey = "CRTO_ConsentGiven"
    }
}
