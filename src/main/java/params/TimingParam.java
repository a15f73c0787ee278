/*
 * Passes the caller's map through unchanged under "timing"; getValue returns that same map, so
 * later changes by the caller show in it.
 */
package params;

import androidx.annotation.NonNull;

import app.events.EventParam;

import java.util.Map;

/**
 * Measured values of an ad event, such as "response_time" or "click_time", under their names.
 */
public class TimingParam implements EventParam {
    @NonNull
    private final Map<String, Object> values;

    public TimingParam(@NonNull Map<String, Object> values) {
        this.values = values;
    }

    @NonNull
    @Override
    public String getKey() {
        return "timing";
    }

    @NonNull
    @Override
    public Object getValue() {
        return values;
    }
}
