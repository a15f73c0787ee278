/*
 * Parses the dialog texts from a JSON string.
 */
package mraid

import org.json.JSONObject

/**
 * Texts of the dialog that asks before the ad opens a landing page.
 */
data class DialogText(val title: String, val message: String, val positiveButton: String, val negativeButton: String) {
    companion object {
        fun fromJson(json: String) = JSONObject(json).let {
            // A missing title or message becomes an empty string, and missing button labels fall
            // back to "OK" and "Cancel"; malformed JSON throws JSONException.
            DialogText(it.optString("title"), it.optString("message"), it.optString("positive", "OK"), it.optString("negative", "Cancel"))
        }
    }
}
