/*
 * Holds the orientation state of one ad. lockOrientation pins the activity to its current
 * orientation, and start registers one RotationObserver per controller on the shared handler.
 */
package orientation

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.ads.manager.InlineAdController
import observer.SettingsObserver

/**
 * Orientation of the host activity while the ad runs: locks it while the ad is expanded, and starts
 * watching the auto-rotate setting unless suspended (an interstitial while loading).
 */
class OrientationController(val manager: InlineAdController) {
    var suspended = false
    var isLocked = false

    /** The requested orientation before the lock; -999 while none was saved. */
    var originalOrientation = -999
        private set

    fun lockOrientation() {
        val activity = manager.activity ?: return
        // The orientation is saved only once, so a second lock keeps the orientation from before
        // the first lock instead of the locked one.
        if (originalOrientation == -999) originalOrientation = activity.requestedOrientation
        // A landscape configuration pins landscape; any other configuration pins portrait.
        activity.requestedOrientation =
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun start() {
        // A stored rotationObserver marks registration as done, so repeated calls register only
        // once.
        if (suspended || manager.rotationObserver != null) return
        // The handler is created on the main looper the first time and reused by every controller
        // after that.
        val handler = SettingsObserver.handler ?: Handler(Looper.getMainLooper()).also { SettingsObserver.handler = it }
        val observer = SettingsObserver.RotationObserver(handler, manager)
        manager.context.applicationContext.contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, observer
        )
        manager.rotationObserver = observer
    }
}
