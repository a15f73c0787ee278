/*
 * Creates the single instance on the first getInstance call, under the class lock, so concurrent
 * first calls share one object. The random UUID is generated with that instance and stays the same
 * afterwards.
 */
package sessions;

import androidx.annotation.NonNull;

import java.util.UUID;

/**
 * Id of the current session: one random id per process, shared by every log it sends.
 */
public class SessionIds {
    private static SessionIds instance;
    @NonNull
    private final String sessionId = UUID.randomUUID().toString();

    @NonNull
    public static synchronized SessionIds getInstance() {
        if (instance == null) {
            instance = new SessionIds();
        }
        return instance;
    }

    @NonNull
    public String getSessionId() {
        return sessionId;
    }
}
