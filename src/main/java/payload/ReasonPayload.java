/*
 * Wraps a report reason as an EventParam under the key "reason", built from an id and a message
 * that are fixed at construction.
 */
package payload;

import androidx.annotation.NonNull;

import app.events.EventParam;

import java.util.HashMap;
import java.util.Map;

/**
 * The reason a user chose when reporting an ad.
 */
public class ReasonPayload implements EventParam {
    private final int id;
    @NonNull
    private final String message;

    public ReasonPayload(int id, @NonNull String message) {
        this.id = id;
        this.message = message;
    }

    @NonNull
    @Override
    public String getKey() {
        return "reason";
    }

    @NonNull
    @Override
    public Object getValue() {
        // A fresh map is built on each call, and the int id is boxed to an Integer.
        Map<String, Object> value = new HashMap<>();
        value.put("id", id);
        value.put("message", message);
        return value;
    }
}
