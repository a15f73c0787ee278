package uicontrol

import app.ads.manager.InlineAdController
import android.app.AlertDialog
import android.content.DialogInterface
import mraid.MraidEnvironment
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import mraid.DialogText
import mraid.ViewState

/**
 * Handles click URL operations for an ad.
 */
internal object ClickUrlHandler {
  /**
   * Click trackers fire only when MraidEnvironment reports the URL as handled, but interstitial or
   * expanded ads are closed either way.
   */
  fun openUrl(manager: InlineAdController, url: String?, external: Boolean) {
    // Notify trackers that an interstitial ad will be closed but the landing page is still not
    // opened.
    if (manager.isInterstitial) {
      manager.actionTracker.onInterstitialWillBeClosed()
      manager.internalTracker.onInterstitialWillBeClosed()
    }

    var decoded: String?
    decoded = try {
      // If the charset is unsupported or an escape is malformed, the raw URL is used undecoded.
      URLDecoder.decode(url ?: "", "UTF-8")
    } catch (uee: UnsupportedEncodingException) {
      url
    } catch (iae: IllegalArgumentException) {
      url
    }

    // A null URL is passed on as an empty string.
    if (MraidEnvironment.handleUrl(manager, decoded ?: "", external)) {
      // Notify trackers that an ad was clicked.
      manager.actionTracker.onAdLeftApplication()
      manager.internalTracker.onAdLeftApplication()

      // Notify trackers that the landing page is opened.
      manager.actionTracker.onLandingPageOpened(true)
      manager.internalTracker.onLandingPageOpened(true)
    }

    if (manager.isInterstitial || manager.state == ViewState.EXPANDED) {
      manager.notifyAdClosed()
    }
  }

  fun showConfirmDialog(
    manager: InlineAdController,
    dialogText: DialogText,
    url: String,
    external: Boolean,
  ) {
    val dialog = AlertDialog.Builder(manager.context)
    dialog.setTitle(dialogText.title)
    dialog.setMessage(dialogText.message)
    // Only the positive button opens the URL. The negative button just dismisses the dialog.
    dialog.setPositiveButton(dialogText.positiveButton) { dialogInterface, which -> confirmOpenUrl(manager, url, external, dialogInterface, which) }
    dialog.setNegativeButton(dialogText.negativeButton) { dialogInterface, which -> dismissDialog(dialogInterface, which) }
    dialog.show()
  }

  private fun confirmOpenUrl(manager: InlineAdController, url: String, external: Boolean, dialog: DialogInterface, which: Int) {
    openUrl(manager, url, external)
  }

  private fun dismissDialog(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
  }
}
