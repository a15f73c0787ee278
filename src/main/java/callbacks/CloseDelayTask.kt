/*
 * A TimerTask that runs once the close delay ends and reveals the close button.
 */
package callbacks

import android.view.View
import java.util.TimerTask

import com.melnoto.sdk.internal.adformats.fullscreen.RTBFullscreenActivity

/**
 * Runs on a Timer thread when the close delay is over and shows the close button on the UI thread.
 */
class CloseDelayTask(private val activity: RTBFullscreenActivity) : TimerTask() {

    override fun run() {
        // Views may only change on the UI thread, hence the hop. If closeButton is null, the
        // change is skipped.
        activity.runOnUiThread {
            activity.closeButton?.visibility = View.VISIBLE
        }
    }
}
