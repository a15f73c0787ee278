/*
 * Holds the general settings block of the app configuration decoded from JSON, one field per
 * annotated key, and offers read-only getters. Every field is a boxed value, a String or a List,
 * so a key missing from the JSON leaves it null, and callers must check before unboxing.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import androidx.annotation.Nullable;

import java.util.List;

// Класс для парсинга JSON
public class AdsConfig {

    @Expose
    @SerializedName("timeOut")
    private Integer timeOut;

    @Expose
    @SerializedName("iam")
    private Integer iam;

    @Expose
    @SerializedName("displayAds")
    private Boolean displayAds;

    @Expose
    @SerializedName("adsType")
    private String adsType;

    /**
     * Marked nullable like the three fields after it. The four fields above carry no such mark but
     * are just as null when their key is absent.
     */
    @Expose
    @SerializedName("middleBannersReload")
    @Nullable
    private Integer middleBannersReload;

    @Expose
    @SerializedName("versions")
    @Nullable
    private List<String> versions;

    @Expose
    @SerializedName("openAds")
    @Nullable
    private Boolean openAds;

    @Expose
    @SerializedName("defaultYear")
    @Nullable
    private String defaultYear;

    /**
     * The banner load timeout in seconds.
     */
    public Integer getTimeout() {
        return timeOut;
    }

    public String getAdsType() {
        return adsType;
    }

    @Nullable
    public String getDefaultYear() {
        return defaultYear;
    }

    public Boolean getDisplayAds() {
        return displayAds;
    }

    public Integer getIam() {
        return iam;
    }

    @Nullable
    public Integer getMiddleBannersReload() {
        return middleBannersReload;
    }

    @Nullable
    public Boolean getOpenAds() {
        return openAds;
    }

    @Nullable
    public List<String> getVersions() {
        return versions;
    }
}
