/*
 * Wraps one error's details for an event under the key "error"; getValue builds a new five-entry
 * map on each call.
 */
package params;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.events.EventParam;

import java.util.HashMap;
import java.util.Map;

/**
 * The error of an error event: message, url of the ad concerned, loading timeout, ad id and type.
 */
public class ErrorParam implements EventParam {
    @NonNull
    private final String message;
    @Nullable
    private final String url;
    /**
     * The timeout is boxed, so "no timeout" can be told apart from a timeout of 0.
     */
    @Nullable
    private final Integer timeout;
    @Nullable
    private final String adId;
    @Nullable
    private final String adType;

    public ErrorParam(@NonNull String message, @Nullable String url, @Nullable Integer timeout, @Nullable String adId, @Nullable String adType) {
        this.message = message;
        this.url = url;
        this.timeout = timeout;
        this.adId = adId;
        this.adType = adType;
    }

    @NonNull
    @Override
    public String getKey() {
        return "error";
    }

    @NonNull
    @Override
    public Object getValue() {
        // Null fields stay in the map as null entries, and an absent timeout reads as null rather
        // than 0.
        Map<String, Object> value = new HashMap<>();
        value.put("message", message);
        value.put("url", url);
        value.put("timeout", timeout);
        value.put("ad_id", adId);
        value.put("ad_type", adType);
        return value;
    }
}
