/*
 * Holds one log record, meaning its timestamp, message, source, level, sampling rate, type,
 * optional URL and extra parameters, and turns it into the values that LogFormatter writes out.
 * The URL string is parsed once in the constructor, and getHost and isSecured are derived from
 * that parsed value. LogLevel orders the severities by number. RemoteLogger compares those numbers
 * against its minimum level, and fromName maps configuration strings back to levels. Equality and
 * hashing cover every field except the parsed URL.
 */
package app.logging;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.events.EventParam;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class LogEntry {
    @NonNull
    private String timestamp;
    @Nullable
    private String message;
    @NonNull
    private String source;
    @NonNull
    private LogLevel level;
    @IntRange
    private int samplingRate;
    @Nullable
    private String type;
    @Nullable
    private URL url;
    @Nullable
    private List<EventParam> extras;

    public LogEntry(@NonNull String timestamp, @Nullable String message, @NonNull String source, @NonNull LogEntry.LogLevel level, @IntRange int samplingRate, @Nullable String type, @Nullable String url, @Nullable List<EventParam> extras) {
        this.timestamp = timestamp;
        this.message = message;
        this.source = source;
        this.level = level;
        this.samplingRate = samplingRate;
        this.type = type;
        this.extras = extras;
        // A URL string that fails to parse is swallowed here, leaving url null, so getHost and
        // isSecured both return null and the formatter leaves out "host" and "secured".
        try {
            this.url = new URL(url);
        } catch (MalformedURLException ignored) {
        }
    }

    @Nullable
    public String getHost() {
        return url != null ? url.getHost() : null;
    }

    /**
     * Returns null rather than false when there is no parsed URL, so callers can tell "unknown"
     * apart from plain http. Any protocol other than https, matched without regard to case, gives
     * false.
     */
    @Nullable
    public Boolean isSecured() {
        return url != null ? url.getProtocol().toLowerCase().equals("https") : null;
    }

    @NonNull
    private String severityName(@NonNull LogLevel level) {
        // NONE has no case, so it falls through to the empty string.
        switch (level) {
            case DEBUG:
                return "debug";
            case INFO:
                return "info";
            case WARNING:
                return "warning";
            case ERROR:
                return "error";
        }
        return "";
    }

    @NonNull
    public String getSeverity() {
        return severityName(level);
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public List<EventParam> getExtras() {
        return extras;
    }

    @IntRange
    public int getSamplingRate() {
        return samplingRate;
    }

    @NonNull
    public String getTimestamp() {
        return timestamp;
    }

    @Nullable
    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        // Each nullable field is compared with a null-aware equals; the url field is deliberately
        // left out, which keeps this consistent with hashCode.
        if (this == obj) return true;
        if (!(obj instanceof LogEntry)) return false;

        LogEntry other = (LogEntry) obj;
        return this.samplingRate == other.samplingRate
                && (this.timestamp != null ? this.timestamp.equals(other.timestamp) : other.timestamp == null)
                && (this.message != null ? this.message.equals(other.message) : other.message == null)
                && (this.source != null ? this.source.equals(other.source) : other.source == null)
                && this.level == other.level
                && (this.type != null ? this.type.equals(other.type) : other.type == null)
                && (this.extras != null ? this.extras.equals(other.extras) : other.extras == null);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, with samplingRate boxed into the array, so equal
        // entries always hash alike.
        return Arrays.hashCode(new Object[]{timestamp, message, source, level, samplingRate, type, extras});
    }

    /**
     * The numeric values give the ordering that RemoteLogger.shouldLog uses: a level is dropped
     * when its value is below the minimum's value. With a minimum of NONE (4), even ERROR (3) is
     * dropped.
     */
    public enum LogLevel {
        DEBUG(0),
        INFO(1),
        WARNING(2),
        ERROR(3),
        NONE(4);

        private int value;

        LogLevel(int value) {
            this.value = value;
        }

        @NonNull
        public static LogLevel fromName(@NonNull String name) {
            // Matching is exact and case-sensitive, so "Error" or an unknown string maps to NONE,
            // and NONE as a minimum level turns all logging off.
            switch (name) {
                case "debug":
                    return LogLevel.DEBUG;
                case "info":
                    return LogLevel.INFO;
                case "warning":
                    return LogLevel.WARNING;
                case "error":
                    return LogLevel.ERROR;
            }
            return LogLevel.NONE;
        }

        public int getValue() {
            return value;
        }
    }
}
