package app.logging;

import androidx.annotation.Nullable;

public interface HttpSender {
    /**
     * The method may be null, so a send must work without knowing which parameters failed.
     */
    void send(@Nullable HttpMethod method);

    void cancel();

    enum HttpMethod {
        POST,
        GET
    }
}
