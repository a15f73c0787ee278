/*
 * Describes a log destination. createLog builds an entry only when the level and sampling allow
 * it, and returns null otherwise; log sends an entry with extra parameters. The setters adjust the
 * endpoint, the per-level sampling rates and the minimum level.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.events.EventParam;
import app.logging.LogEntry.LogLevel;

import java.util.List;

public interface LogSink {

    @Nullable
    LogEntry createLog(@Nullable String message, @NonNull LogLevel level, @Nullable String type, @Nullable String url, @Nullable List<EventParam> extras);

    void log(@NonNull LogEntry entry, @Nullable List<EventParam> extras);

    void setEndpoint(@NonNull String endpoint);

    void setSamplingRates(@Nullable Integer debug, @Nullable Integer info, @Nullable Integer warning, @Nullable Integer error);

    void setMinLevel(@NonNull LogLevel level);
}
