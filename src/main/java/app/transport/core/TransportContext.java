/*
 * An immutable value that names the backend an event is bound for. AlarmScheduler keys its alarm
 * and its broadcast extra on this name.
 */
package app.transport.core;

import androidx.annotation.NonNull;

/**
 * Where an event goes: the name of its backend.
 */
public final class TransportContext {
    @NonNull
    private final String backendName;

    public TransportContext(@NonNull String backendName) {
        this.backendName = backendName;
    }

    @NonNull
    public String getBackendName() {
        return backendName;
    }
}
