package app.logging;

import androidx.annotation.Nullable;

public interface HttpSender {
    /**
     * The callback may be null, so a send must work with nobody to notify.
     */
    void send(@Nullable RequestCallback callback);

    void cancel();

    enum HttpMethod {
        POST,
        GET
    }
}
