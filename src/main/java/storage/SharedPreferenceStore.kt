/*
 * Stores string values in the app's default SharedPreferences, looked up anew on each call.
 */
package storage

import android.content.Context

import androidx.core.content.edit
import androidx.preference.PreferenceManager

class SharedPreferenceStore(private val context: Context) : KeyValueStore {

    override fun putString(key: String, value: String?) {
        PreferenceManager.getDefaultSharedPreferences(context).apply {
            // The core-ktx edit block applies asynchronously by default, and a null value removes
            // the key.
            edit {
                putString(key, value)
            }
        }
    }

    override fun getString(key: String, defaultValue: String?): String? =
        PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue)
}
