/*
 * Holds the shared handler and the observer class that pushes orientation and lock state into an
 * ad's page whenever auto-rotate changes.
 */
package observer

import android.content.res.Configuration
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import app.ads.manager.InlineAdController

/**
 * Watches the system auto-rotate setting for the ad managers.
 */
object SettingsObserver {
    const val TAG = "SettingsObserver"

    /** The handler the observers run on, shared by all managers. */
    var handler: Handler? = null

    /**
     * Tells the manager's page the app orientation and whether it is locked (auto-rotate off) each
     * time the setting changes.
     */
    class RotationObserver(handler: Handler?, private val manager: InlineAdController) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            val context = manager.context
            // Auto-rotate on (1) reports "0", meaning not locked; auto-rotate off, or an unset
            // value read as the default 0, reports "1".
            val locked = if (Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) "0" else "1"
            // Any orientation other than landscape counts as portrait.
            val orientation = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"
            // Nothing is sent while the controller has no web view.
            manager.webView?.runScript("mraid.setCurrentAppOrientation('$orientation', '$locked');")
        }
    }
}
