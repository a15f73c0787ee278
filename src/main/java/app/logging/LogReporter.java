/*
 * Receives a finished report: source name, message, numeric severity, sampling rate, optional
 * transaction ID and optional extra fields.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public interface LogReporter {
    void sendReport(@NonNull String logSource, @NonNull String message, int severity, int rate, @Nullable String transactionID, @Nullable Map<String, Object> extras);
}
