/*
 * Lowercasing uses Locale.ROOT, so HIDDEN gives "hidden" even under a Turkish default locale.
 */
package mraid

import java.util.Locale

/**
 * MRAID states of an ad view.
 */
enum class ViewState {
    LOADING,
    DEFAULT,
    EXPANDED,
    RESIZED,
    HIDDEN;

    /** The state's MRAID name, as mraid.setState takes it: "default", "expanded"... */
    override fun toString() = name.lowercase(Locale.ROOT)
}
