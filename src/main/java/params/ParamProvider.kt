/*
 * Rebuilds the request parameters only when the ad unit or advertiser id changes, and returns a
 * copy each time, so callers cannot change the stored map.
 */
package params

import android.os.Build
import app.ads.manager.InlineAdController

/**
 * Builds the ad request's parameters on the app, the device, the user id and the ad size. They are
 * kept for [cachedKey] (ad unit and user id) and built again when the key is cleared or another one
 * is asked for.
 */
class ParamProvider {
    private var params: Map<String, String> = emptyMap()
    private var paramsKey = ""

    fun buildParams(manager: InlineAdController): HashMap<String, String> {
        val key = manager.adUnitId + "|" + manager.getAdvertiserId()
        // The map is rebuilt when the key differs from either the shared cachedKey or this
        // instance's paramsKey. For example, two providers that alternate units A and B each
        // rebuild on every call.
        if (key != cachedKey || key != paramsKey) {
            val metrics = manager.context.resources.displayMetrics
            params = mapOf(
                ParamKeys.sdkVersionKey to SDK_VERSION,
                ParamKeys.appKey to manager.context.packageName,
                ParamKeys.osKey to "android",
                ParamKeys.osVersionKey to Build.VERSION.RELEASE,
                ParamKeys.deviceKey to Build.MODEL,
                ParamKeys.advertisingIdKey to manager.getAdvertiserId(),
                ParamKeys.limitAdTrackingKey to if (manager.limitAdTracking) "1" else "0",
                ParamKeys.screenKey to "${metrics.widthPixels}x${metrics.heightPixels}",
                ParamKeys.sizeKey to "${manager.baseWidth}x${manager.baseHeight}"
            )
            cachedKey = key
            paramsKey = key
        }
        return HashMap(params)
    }

    companion object {
        const val SDK_VERSION = "4.1.2"
        var instance: ParamProvider? = null
        /**
         * This key is shared by every instance, so clearing it makes the next call on any provider
         * rebuild.
         */
        var cachedKey = ""
    }
}
