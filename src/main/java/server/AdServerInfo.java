/*
 * Immutable pair of a server name, which is never null, and an optional value. Both are set in the
 * constructor and only read back through the getters.
 */
package server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Name and value of the ad server (or bidder) that delivered an ad, reported with rtb ad events.
 */
public class AdServerInfo {
    @NonNull
    private final String name;
    @Nullable
    private final String value;

    public AdServerInfo(@NonNull String name, @Nullable String value) {
        this.name = name;
        this.value = value;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public String getValue() {
        return value;
    }
}
