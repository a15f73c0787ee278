/*
 * Packs a server name and an optional value into the event map under "server_info"; getValue
 * builds a new two-entry map on each call.
 */
package media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.events.EventParam;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad server (or bidder) that delivered an rtb ad.
 */
public class ServerInfoParam implements EventParam {
    @NonNull
    private final String name;
    @Nullable
    private final String value;

    public ServerInfoParam(@NonNull String name, @Nullable String value) {
        this.name = name;
        this.value = value;
    }

    @NonNull
    @Override
    public String getKey() {
        return "server_info";
    }

    @NonNull
    @Override
    public Object getValue() {
        Map<String, Object> info = new HashMap<>();
        info.put("name", name);
        // A null value still appears in the map, as a null entry under "value".
        info.put("value", value);
        return info;
    }
}
