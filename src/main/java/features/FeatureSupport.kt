/*
 * Builds a fresh map on every call with six fixed feature names as keys. Only sms, tel and
 * location depend on the device, and they are checked at call time through the package manager and
 * the permission state.
 */
package features

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * The MRAID features the device and the SDK offer, for mraid.supports(): sms and tel when an app
 * handles them, inline video always, location with its permission; the SDK stores no pictures and
 * writes no calendar events.
 */
object FeatureSupport {
    fun getFeatures(context: Context): Map<String, Boolean> {
        val packageManager = context.packageManager
        // A scheme counts as handled when resolveActivity finds an activity for a VIEW intent on
        // its bare URI, such as "sms:".
        fun handled(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).resolveActivity(packageManager) != null
        return mapOf(
            "sms" to handled("sms:"),
            "tel" to handled("tel:"),
            "calendar" to false,
            "storePicture" to false,
            "inlineVideo" to true,
            "location" to (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        )
    }
}
