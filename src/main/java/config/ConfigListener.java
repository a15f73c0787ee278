/*
 * Three callbacks split a fetch's outcome: the parsed map with optional defaults, the source
 * wrapped in a ConfigResult, or the exception when fetching failed.
 */
package config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Receives what a ConfigClient fetched: the parsed configuration, then where it came from, or the
 * failure.
 */
public interface ConfigListener {
    void onConfigReceived(@NonNull Map<String, Object> parsedConfig, @Nullable Map<String, Object> defaultConfig);

    void onConfigLoaded(@NonNull ConfigResult configResult);

    void onFetchFailed(@NonNull Exception exception);
}
