/*
 * Outermost decoded reply: a msg string with no getter, and a data payload that ConfigWrapper
 * unwraps to the app configuration.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

// Класс для парсинга JSON
public class ConfigResponse {

    @Expose
    @SerializedName("msg")
    private String message;

    @Expose
    @SerializedName("data")
    private ConfigWrapper data;

    public ConfigWrapper getData() {
        return data;
    }
}
