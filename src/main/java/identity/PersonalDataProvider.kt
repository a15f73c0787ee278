/*
 * The default id and limited tracking are both set before initAdView, so the ad view is built with
 * them in place.
 */
package identity

import app.ads.manager.InlineAdController
import common.UuidGenerator

/**
 * With neither an advertising id nor a first-party id, the ad is requested with the nil UUID as its
 * id and with ad tracking limited.
 */
object PersonalDataProvider {
    fun fetch(manager: InlineAdController) {
        manager.defaultId = UuidGenerator.nilUuid.toString()
        manager.limitAdTracking = true
        manager.initAdView()
    }
}
