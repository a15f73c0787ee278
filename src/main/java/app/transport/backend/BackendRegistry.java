package app.transport.backend;

import androidx.annotation.Nullable;

/**
 * Looks up backends by name.
 */
public interface BackendRegistry {
    /**
     * @return the backend registered under name, or null if there is none
     */
    @Nullable
    TransportBackend get(String name);
}
