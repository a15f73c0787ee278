/*
 * Passes the ad markup's close request on to the hosting full-screen activity, which closes
 * itself.
 */
package callbacks

import com.melnoto.sdk.internal.adformats.fullscreen.RTBFullscreenActivity

/**
 * Events the full-screen ad's markup raises; a close request closes the activity.
 */
class AdEventListener(private val activity: RTBFullscreenActivity) {

    fun onCloseRequested() {
        activity.closeActivity()
    }
}
