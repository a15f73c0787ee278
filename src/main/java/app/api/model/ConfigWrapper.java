/*
 * Middle layer of the reply: the JSON key "and" holds the AppConfig that getConfig returns.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

// Класс для парсинга JSON
public class ConfigWrapper {

    @Expose
    @SerializedName("and")
    private AppConfig app;

    public AppConfig getConfig() {
        return app;
    }
}
