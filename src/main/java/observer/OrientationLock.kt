/*
 * The saved orientation is null when the context is not an Activity, and release then does
 * nothing.
 */
package observer

import android.app.Activity
import android.content.Context

/**
 * Remembers the host activity's requested orientation when made, and gives it back on release, after
 * an expanded ad locked the orientation.
 */
class OrientationLock(private val context: Context) {
    private val originalOrientation = (context as? Activity)?.requestedOrientation

    fun release() {
        if (originalOrientation != null) (context as Activity).requestedOrientation = originalOrientation
    }
}
