/*
 * Maps orientation strings to Orientation values, defaulting to NONE for null or unknown input,
 * and applies a forced orientation to an activity.
 */
package display

import android.app.Activity
import android.content.pm.ActivityInfo

fun String?.parseOrientation(): Orientation = Orientation.values().firstOrNull { it.value == this } ?: Orientation.NONE

fun Activity.applyForcedOrientation(lockOrientation: Boolean, forceOrientation: Orientation) {
    if (forceOrientation === Orientation.LANDSCAPE) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
    if (forceOrientation === Orientation.PORTRAIT) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    if (forceOrientation === Orientation.NONE && !lockOrientation) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }
    // Checked last, so when lockOrientation is true it overrides whatever the earlier branches
    // set.
    if (lockOrientation) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
