package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

// Класс для парсинга JSON
public class UserSettings {

    @Expose
    @SerializedName("active")
    private Boolean active;

    @Expose
    @SerializedName("avatars")
    private Boolean avatars;

    /**
     * Whether comments are on; null when absent.
     */
    public Boolean isEnabled() {
        return active;
    }

    /**
     * This is a boxed Boolean that is null when absent, so unboxing it directly can throw.
     */
    public Boolean getAvatars() {
        return avatars;
    }
}
