/*
 * An immutable value that names an error kind and carries its message, severity and sampling rate
 * for the reporter to read; the accessors return the constructor's arguments unchanged.
 */
package app.errors;

import androidx.annotation.NonNull;

/**
 * A kind of error reported through LogFormatter.reportError: its name, message, severity and the
 * sampling rate of its reports.
 */
public class ErrorType {
    @NonNull
    private final String name;
    @NonNull
    private final String message;
    private final int severity;
    private final int samplingRate;

    /**
     * No range is checked here: any int is kept for severity and for samplingRate.
     */
    public ErrorType(@NonNull String name, @NonNull String message, int severity, int samplingRate) {
        this.name = name;
        this.message = message;
        this.severity = severity;
        this.samplingRate = samplingRate;
    }

    @NonNull
    public String name() {
        return name;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    public int getSeverity() {
        return severity;
    }

    public int getSamplingRate() {
        return samplingRate;
    }
}
