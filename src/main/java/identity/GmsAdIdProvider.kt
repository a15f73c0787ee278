/*
 * fetch reads the id on a new plain thread, because getAdvertisingIdInfo blocks and must not run
 * on the main thread. It then posts the outcome back with runOnUiThread, so the manager is changed
 * only on the UI thread. A failed lookup is logged and treated like a missing id.
 */
package identity

import app.ads.manager.InlineAdController
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import logging.LogCategory
import logging.LogLevel
import logging.Logger2

/**
 * Reads the Google advertising id off the UI thread, hands it and its limit-ad-tracking flag to the
 * manager and then initializes the ad view; without an id the default id is used instead.
 */
object GmsAdIdProvider {
    private const val TAG = "GmsAdIdProvider"

    fun fetch(manager: InlineAdController) {
        Thread {
            val info = try {
                AdvertisingIdClient.getAdvertisingIdInfo(manager.context)
            } catch (e: Exception) {
                Logger2.log(LogCategory.CONSOLE, TAG, "AdvertisingIdFailed : " + e.message, LogLevel.WARNING, "fetch", manager)
                null
            }
            manager.runOnUiThread {
                // A null info, a null id and an empty id all take the fallback.
                if (info?.id.isNullOrEmpty()) PersonalDataProvider.fetch(manager)
                else {
                    // info cannot be null here, since the null case took the fallback branch, so
                    // the !! never throws.
                    manager.limitAdTracking = info!!.isLimitAdTrackingEnabled
                    manager.setAdvertiserId(info.id)
                    manager.initAdView()
                }
            }
        }.start()
    }
}
