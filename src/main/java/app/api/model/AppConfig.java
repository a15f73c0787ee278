/*
 * Decodes the application configuration object that ties together the nested setting blocks, each
 * decoded by the class named in its field type, plus a maintenance flag and a main host string.
 * Getters cover most fields, but screens and vendors have none here, so those blocks are decoded
 * without being read back through this class.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import androidx.annotation.Nullable;

// Класс для парсинга JSON
public class AppConfig {

    @Expose
    @SerializedName("generalSettings")
    private AdsConfig generalSettings;

    @Expose
    @SerializedName("maintenance")
    private Boolean maintenance;

    @Expose
    @SerializedName("design")
    private ImageConfig design;

    @Expose
    @SerializedName("screens")
    private ScreenSettings screens;

    @Expose
    @SerializedName("search")
    private SearchSettings search;

    /**
     * The comments key maps to UserSettings, read through getComments.
     */
    @Expose
    @SerializedName("comments")
    private UserSettings comments;

    @Expose
    @SerializedName("vendors")
    @Nullable
    private VendorSettings vendors;

    @Expose
    @SerializedName("cmSettings")
    private CurrencyRates cmSettings;

    @Expose
    @SerializedName("mainHost")
    private String mainHost;

    public CurrencyRates getCmSettings() {
        return cmSettings;
    }

    public UserSettings getComments() {
        return comments;
    }

    public ImageConfig getDesign() {
        return design;
    }

    public AdsConfig getGeneralSettings() {
        return generalSettings;
    }

    public String getMainHost() {
        return mainHost;
    }

    public Boolean getMaintenance() {
        return maintenance;
    }

    public SearchSettings getSearch() {
        return search;
    }
}
