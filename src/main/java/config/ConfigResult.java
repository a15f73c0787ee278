/*
 * An immutable value holding one ConfigSource, REMOTE or CACHE, which is set at construction and
 * read back through getSource.
 */
package config;

import androidx.annotation.NonNull;

/**
 * Outcome of a configuration fetch: where the configuration handed on came from.
 */
public class ConfigResult {
    public enum ConfigSource {
        REMOTE,
        CACHE
    }

    @NonNull
    private final ConfigSource source;

    public ConfigResult(@NonNull ConfigSource source) {
        this.source = source;
    }

    @NonNull
    public ConfigSource getSource() {
        return source;
    }
}
