/*
 * Collects the context of a log event into one map, returned under the key "context". Two public
 * constructors cover the two senders. One is for the SDK's own logs and adds SDK name and
 * versions, region, opt-out and app version code. The other is for logs about a placement's ad and
 * adds site, page and format ids and the advertising id with its limit flag. Both first chain to a
 * private constructor that puts the shared app, device, privacy, session and environment entries,
 * so their own puts come after.
 */
package records;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.support.DeviceTypeProvider.DeviceType;
import app.events.EventParam;
import ccpa.CcpaData;
import gpp.GppData;
import tcf.TcfData;

import java.util.HashMap;
import java.util.Map;

/**
 * The state a log is sent from: who sends it (the SDK, or the placement of an ad), the core
 * library, app, device, privacy strings, session and environment.
 */
public class LogRecord implements EventParam {
    /**
     * The environment the ad calls go to.
     */
    public enum Source {
        PRIMARY,
        SECONDARY
    }

    /**
     * Filled only during construction; HashMap keeps the null values that nullable arguments such
     * as region, placementId or country may bring.
     */
    @NonNull
    private final Map<String, Object> values = new HashMap<>();

    /**
     * State of a log sent by the SDK itself.
     */
    public LogRecord(@NonNull String sdkName, @NonNull String sdkVersion, int sdkVersionId, boolean trackingEnabled,
                     @NonNull String coreVersion, @NonNull String appName, @NonNull String appVersion, @NonNull String bundleId,
                     @NonNull String deviceModel, @NonNull String osVersion, @Nullable String region, boolean optedOut,
                     @NonNull String gppString, @NonNull String gppSections, @NonNull GppData.Version gppVersion, boolean gppApplicable,
                     @NonNull String tcfString, boolean tcfApplicable, @NonNull TcfData.Version tcfVersion,
                     @NonNull String ccpaString, boolean ccpaApplicable, @NonNull CcpaData.Version ccpaVersion,
                     @NonNull String sessionId, @NonNull Source source, @NonNull DeviceType deviceType,
                     @Nullable String placementId, @Nullable String userId, @Nullable String country, long appVersionCode) {
        // The shared entries go in first, and none of the keys put below repeats one of them, so
        // nothing is overwritten.
        this(coreVersion, appName, appVersion, bundleId, deviceModel, osVersion, gppString, gppSections, gppVersion, gppApplicable,
                tcfString, tcfApplicable, tcfVersion, ccpaString, ccpaApplicable, ccpaVersion, sessionId, source, deviceType,
                placementId, userId, country);
        values.put("sdk_name", sdkName);
        values.put("sdk_version", sdkVersion);
        values.put("sdk_version_id", sdkVersionId);
        values.put("tracking_enabled", trackingEnabled);
        values.put("region", region);
        values.put("opted_out", optedOut);
        // The long is boxed, so this entry holds a Long, unlike the Integer ids.
        values.put("app_version_code", appVersionCode);
    }

    /**
     * State of a log about the ad of a placement (site, page, format), with the user's advertising
     * id.
     */
    public LogRecord(int siteId, @Nullable String pageId, int formatId, @Nullable Boolean trackingEnabled,
                     @NonNull String coreVersion, @NonNull String appName, @NonNull String appVersion, @NonNull String bundleId,
                     @NonNull String deviceModel, @NonNull String osVersion, @Nullable String advertisingId, boolean limitedAdTracking,
                     @NonNull String gppString, @NonNull String gppSections, @NonNull GppData.Version gppVersion, boolean gppApplicable,
                     @NonNull String tcfString, boolean tcfApplicable, @NonNull TcfData.Version tcfVersion,
                     @NonNull String ccpaString, boolean ccpaApplicable, @NonNull CcpaData.Version ccpaVersion,
                     @NonNull String sessionId, @NonNull Source source, @NonNull DeviceType deviceType,
                     @Nullable String placementId, @Nullable String userId, @Nullable String country) {
        // Same shared entries as the SDK constructor; only the keys that follow differ between the
        // two kinds of log.
        this(coreVersion, appName, appVersion, bundleId, deviceModel, osVersion, gppString, gppSections, gppVersion, gppApplicable,
                tcfString, tcfApplicable, tcfVersion, ccpaString, ccpaApplicable, ccpaVersion, sessionId, source, deviceType,
                placementId, userId, country);
        values.put("site_id", siteId);
        values.put("page_id", pageId);
        values.put("format_id", formatId);
        // trackingEnabled is a Boolean here and may be null, in which case the key is present with
        // a null value; the SDK constructor always stores true or false.
        values.put("tracking_enabled", trackingEnabled);
        values.put("advertising_id", advertisingId);
        values.put("limited_ad_tracking", limitedAdTracking);
    }

    /**
     * Its parameters carry no nullability annotations, but the three privacy versions, source and
     * deviceType must not be null, since name() and getCode() are called on them.
     */
    private LogRecord(String coreVersion, String appName, String appVersion, String bundleId, String deviceModel, String osVersion,
                      String gppString, String gppSections, GppData.Version gppVersion, boolean gppApplicable,
                      String tcfString, boolean tcfApplicable, TcfData.Version tcfVersion,
                      String ccpaString, boolean ccpaApplicable, CcpaData.Version ccpaVersion,
                      String sessionId, Source source, DeviceType deviceType, String placementId, String userId, String country) {
        values.put("core_version", coreVersion);
        values.put("app_name", appName);
        values.put("app_version", appVersion);
        values.put("bundle_id", bundleId);
        values.put("device_model", deviceModel);
        values.put("os_version", osVersion);
        values.put("gpp_string", gppString);
        values.put("gpp_sections", gppSections);
        // Enums are stored by name(), so renaming a constant changes the logged text; for example,
        // Source.PRIMARY is logged as "PRIMARY".
        values.put("gpp_version", gppVersion.name());
        values.put("gpp_applicable", gppApplicable);
        values.put("tcf_string", tcfString);
        values.put("tcf_applicable", tcfApplicable);
        values.put("tcf_version", tcfVersion.name());
        values.put("ccpa_string", ccpaString);
        values.put("ccpa_applicable", ccpaApplicable);
        values.put("ccpa_version", ccpaVersion.name());
        values.put("session_id", sessionId);
        values.put("source", source.name());
        // The device type goes in through getCode(), not through its enum name.
        values.put("device_type", deviceType.getCode());
        values.put("placement_id", placementId);
        values.put("user_id", userId);
        values.put("country", country);
    }

    @NonNull
    @Override
    public String getKey() {
        return "context";
    }

    @NonNull
    @Override
    public Object getValue() {
        // The map itself is returned, so each call sees the same entries.
        return values;
    }
}
