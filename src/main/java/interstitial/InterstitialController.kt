/*
 * The controller only keeps a nullable reference. A caller builds InterstitialView from a context
 * and a content view, and destroy dismisses that dialog. The platform theme hides the title bar.
 */
package interstitial

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * Holds an interstitial presented in a full-screen dialog instead of the modal activity.
 */
class InterstitialController {
    var interstitialView: InterstitialView? = null

    class InterstitialView(context: Context, content: View) :
        Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
        init {
            setContentView(content)
        }

        fun destroy() = dismiss()
    }
}
