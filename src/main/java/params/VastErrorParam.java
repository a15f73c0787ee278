/*
 * Builds a "vast_error" event map from the extra parameters plus four fixed entries; a new map is
 * made on each call.
 */
package params;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.events.EventParam;

import java.util.HashMap;
import java.util.Map;

/**
 * A VAST error: the VAST url, message, VAST error code, the player's error code and further
 * parameters.
 */
public class VastErrorParam implements EventParam {
    @Nullable
    private final String vastUrl;
    @Nullable
    private final String message;
    private final int vastCode;
    private final int errorCode;
    @Nullable
    private final Map<String, Object> params;

    public VastErrorParam(@Nullable String vastUrl, @Nullable String message, int vastCode, int errorCode, @Nullable Map<String, Object> params) {
        this.vastUrl = vastUrl;
        this.message = message;
        this.vastCode = vastCode;
        this.errorCode = errorCode;
        this.params = params;
    }

    @NonNull
    @Override
    public String getKey() {
        return "vast_error";
    }

    @NonNull
    @Override
    public Object getValue() {
        Map<String, Object> value = new HashMap<>();
        // Null extras add nothing, and the four fixed keys are always present, with a null url or
        // message kept as a null entry.
        if (params != null) {
            value.putAll(params);
        }
        // The fixed entries go in after the extras, so an extra named "message" or "vast_code" is
        // replaced by this object's value.
        value.put("vast_url", vastUrl);
        value.put("message", message);
        value.put("vast_code", vastCode);
        value.put("error_code", errorCode);
        return value;
    }
}
