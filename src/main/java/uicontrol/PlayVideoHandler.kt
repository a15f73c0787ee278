/*
 * Starts the native video player for an ad after checking hardware acceleration. It first looks at
 * the activity window's flags and then at the manifest, and posts a request to enable acceleration
 * on the UI thread if neither has it set. It then requests the URL and reads its Content-Type
 * header. It launches an ACTION_VIEW intent only when that header is exactly video/mp4. Each
 * failure is logged remotely, and no exception is passed to the caller.
 */
package uicontrol

import app.ads.manager.InlineAdController
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.WindowManager
import logging.LogCategory
import logging.LogLevel
import logging.Logger2
import logutils.ErrorLogger
import logutils.LogFormatter
import java.io.IOException
import java.net.URL

/**
 * Handles video playback operations for an ad.
 */
internal object PlayVideoHandler {
  val TAG = "PlayVideoHandler"

  /**
   * Initiates playing a video active view.
   *
   * @param uriString The URI of the video.
   */
  fun playVideo(manager: InlineAdController, uriString: String?) {
    // The manager must have an activity here, because the !! operator throws if it is null.
    val activity = manager.activity!!

    val window = activity.window
    val isRuntimeHardwareAccelerationEnabled = if (window != null) {
      // The infix and binds tighter than !=, so this tests (flags and FLAG_HARDWARE_ACCELERATED)
      // != 0.
      window.attributes.flags and WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED != 0
    } else {
      ErrorLogger.log(Logger2, "Hardware acceleration not found in Activity", "msg", "VISX_SDK --->", "Hardware acceleration not found in Activity")
      false
    }

    // The manifest is only checked when the window is not hardware accelerated
    val isHardwareAccelerationEnabled = isRuntimeHardwareAccelerationEnabled || try {
      val pm = activity.packageManager
      // Reads the flags declared in the manifest for this activity, with no extra lookup flags.
      val info: ActivityInfo = pm.getActivityInfo(activity.componentName, 0)
      (info.flags and ActivityInfo.FLAG_HARDWARE_ACCELERATED) != 0
    } catch (e: PackageManager.NameNotFoundException) {
      ErrorLogger.log(Logger2, "Hardware accelerated not found in MANIFEST", "msg", "VISX_SDK --->", "Hardware accelerated not found in MANIFEST")
      false
    }

    // Enabling is only posted to the UI thread, so the content-type check below goes on without
    // waiting for it.
    if (!isHardwareAccelerationEnabled) {
      manager.activity?.runOnUiThread {
        enableHardwareAcceleration(manager)
      }
    }

    if (!uriString.isNullOrEmpty()) {

      var type = ""

      try {
        // Opens a connection and reads the response header. A missing header becomes "", and an
        // IOException also leaves type as "", so both end in the not-a-video branch.
        type = URL(uriString).openConnection()
          .getHeaderField("Content-Type") ?: ""
      } catch (e: IOException) {
        val errorReportString = StringBuilder(
          Log.getStackTraceString(e)
        )
        Logger2.log(LogCategory.REMOTE_LOGGING, TAG, LogFormatter.format(TAG, "TAG",
          "MraidPlayVideoFailed : ").append(
          errorReportString).toString(), LogLevel.INFO, "play", manager)
      }

      var isTypeVideo: Boolean

      // The match is exact, so "video/mp4; codecs=..." or "video/webm" are rejected and no intent
      // is sent.
      if (type != "video/mp4") {
        isTypeVideo = false
        Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "MraidPlayVideoFailed : " + "Provided URL is not a video.", LogLevel.INFO, "play", manager)
      } else
        isTypeVideo = true

      if (isTypeVideo) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The explicit MIME type lets the system choose a video player for the URI.
        intent.setDataAndType(Uri.parse(uriString), "video/mp4")
        manager.context
          .startActivity(intent)
        Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "MraidPlayVideoStarted", LogLevel.DEBUG, "play", manager)
      }
    } else
      Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "MraidPlayVideoFailed : " + "URI String for video is NULL or empty.".plus(" Native video player not called."), LogLevel.INFO, "play", manager)
  }

  /**
   * Enable hardware acceleration on the activity window
   */
  fun enableHardwareAcceleration(manager: InlineAdController) {
    manager.activity?.window?.setFlags(
      WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
      WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
    )
  }
}
