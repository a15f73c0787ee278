/*
 * Wraps an OMID event and its partner for the event map under "omid"; getValue flattens the
 * partner into two entries beside the event code and message.
 */
package params;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.events.EventParam;

import java.util.HashMap;
import java.util.Map;

/**
 * An Open Measurement (OMID) event: its code and message, and the measurement partner.
 */
public class OmidParam implements EventParam {
    /**
     * The partner name and version under which the ad is measured.
     */
    public static class OmidPartner {
        @NonNull
        private final String name;
        @NonNull
        private final String version;

        public OmidPartner(@NonNull String name, @NonNull String version) {
            this.name = name;
            this.version = version;
        }
    }

    @Nullable
    private final String eventCode;
    @Nullable
    private final String message;
    @NonNull
    private final OmidPartner partner;

    public OmidParam(@Nullable String eventCode, @Nullable String message, @NonNull OmidPartner partner) {
        this.eventCode = eventCode;
        this.message = message;
        this.partner = partner;
    }

    @NonNull
    @Override
    public String getKey() {
        return "omid";
    }

    @NonNull
    @Override
    public Object getValue() {
        Map<String, Object> value = new HashMap<>();
        // The event code and message may be null, and then appear as null entries.
        value.put("event_code", eventCode);
        value.put("message", message);
        // The outer class reads the nested class's private fields directly, which Java allows
        // within one top-level class.
        value.put("partner_name", partner.name);
        value.put("partner_version", partner.version);
        return value;
    }
}
