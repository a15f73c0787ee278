/*
 * Holds the reporting context of an ad as a map with eight fixed keys. The constructor fills the
 * map once, and the map is handed out under the key "info" as an EventParam value.
 */
package payload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.events.EventParam;

import java.util.HashMap;
import java.util.Map;

/**
 * The app, SDK and device an ad was reported from, as the host of the feedback button tells them.
 */
public class InfoPayload implements EventParam {
    @NonNull
    private final Map<String, Object> values = new HashMap<>();

    public InfoPayload(@Nullable String bundleId, @Nullable String appVersion, @Nullable String appName, @Nullable String sdkName,
                       @Nullable String sdkVersion, @Nullable String deviceModel, @Nullable String osVersion, @Nullable String adSdkName) {
        // Every key is put even when its argument is null, so the map always has all eight
        // entries; HashMap keeps null values.
        values.put("bundle_id", bundleId);
        values.put("app_version", appVersion);
        values.put("app_name", appName);
        values.put("sdk_name", sdkName);
        values.put("sdk_version", sdkVersion);
        values.put("device_model", deviceModel);
        values.put("os_version", osVersion);
        values.put("ad_sdk_name", adSdkName);
    }

    @NonNull
    @Override
    public String getKey() {
        return "info";
    }

    @NonNull
    @Override
    public Object getValue() {
        // The same map is returned on every call, not a copy.
        return values;
    }
}
