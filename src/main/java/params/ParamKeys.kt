/*
 * ParamProvider uses these names as the keys of its parameter map, pairing each with its value.
 */
package params

/**
 * Query parameter names of the ad request.
 */
object ParamKeys {
    const val adUnitKey = "auid"
    const val sdkVersionKey = "sdkv"
    const val appKey = "app"
    const val osKey = "os"
    const val osVersionKey = "osv"
    const val deviceKey = "dev"
    const val advertisingIdKey = "ifa"
    const val limitAdTrackingKey = "lmt"
    const val screenKey = "screen"
    const val sizeKey = "sizes"
}
