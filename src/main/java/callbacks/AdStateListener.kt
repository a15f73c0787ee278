/*
 * Sends a render failure of the ad's web view on to closing the hosting full-screen activity.
 */
package callbacks

import com.melnoto.sdk.internal.adformats.fullscreen.RTBFullscreenActivity

/**
 * State changes of the full-screen ad's web view; once it can no longer render, the activity closes.
 */
class AdStateListener(private val activity: RTBFullscreenActivity) {

    fun onRenderFailed() {
        activity.closeActivity()
    }
}
