/*
 * An immutable holder for the values a feedback report carries. Constructor values come back
 * unchanged from their getters, while the device model and the OS version are read from Build on
 * each call. PrivacySettings decides which advertising id to report: limited tracking hides even a
 * known id behind the fallback.
 */
package customerfeedback

import android.os.Build

/**
 * What the host of the feedback button knows about the ad it shows: the placement, the app, the
 * SDKs it runs, the environment and the user's privacy settings.
 */
class CustomerFeedbackInfo(
    private val siteId: Int,
    private val pageId: String?,
    private val formatId: Int,
    private val placementId: String?,
    private val userId: String?,
    private val country: String?,
    private val bundleId: String,
    private val appName: String,
    private val appVersion: String,
    private val sdkName: String,
    private val sdkVersion: String,
    private val adSdkName: String,
    private val primaryEnvironment: Boolean,
    private val privacySettings: PrivacySettings,
) {

    /**
     * The user's advertising id and whether they limit ad tracking.
     */
    class PrivacySettings(private val advertisingId: String?, private val limitedAdTracking: Boolean) {
        /**
         * The advertising id, or the all-zero id when there is none or ad tracking is limited.
         */
        fun getAdvertisingIdWithFallback(): String =
            if (advertisingId == null || limitedAdTracking) "00000000-0000-0000-0000-000000000000" else advertisingId

        /**
         * Exposed separately because the fallback id alone cannot tell limited tracking apart from
         * a missing id: both give the same string.
         */
        fun isLimitedAdTracking(): Boolean = limitedAdTracking
    }

    fun getSiteId(): Int = siteId

    fun getPageId(): String? = pageId

    fun getFormatId(): Int = formatId

    fun getPlacementId(): String? = placementId

    fun getUserId(): String? = userId

    fun getCountry(): String? = country

    fun getBundleId(): String = bundleId

    fun getAppName(): String = appName

    fun getAppVersion(): String = appVersion

    fun getSdkName(): String = sdkName

    fun getSdkVersion(): String = sdkVersion

    fun getAdSdkName(): String = adSdkName

    /**
     * Not a constructor value: it is read from the running device, so it is the same for every ad.
     */
    fun getDeviceModel(): String = Build.MODEL

    /**
     * Also read from Build at call time rather than stored.
     */
    fun getOsVersion(): String = Build.VERSION.RELEASE

    fun isPrimaryEnvironment(): Boolean = primaryEnvironment

    /**
     * Returns the settings object given to the constructor itself, not a copy.
     */
    fun getPrivacySettings(): PrivacySettings = privacySettings
}
