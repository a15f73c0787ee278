package app.api.model;

import androidx.annotation.Nullable;

import java.util.List;

// Класс для парсинга JSON
public class AdsConfig {

    /**
     * Every field here is boxed, so any of them is null when its key is missing.
     */
    @t7.a_2
    @t7.c_2("timeOut")
    private Integer timeOut;

    @t7.a_2
    @t7.c_2("iam")
    private Integer iam;

    @t7.a_2
    @t7.c_2("displayAds")
    private Boolean displayAds;

    @t7.a_2
    @t7.c_2("adsType")
    private String adsType;

    @t7.a_2
    @t7.c_2("middleBannersReload")
    @Nullable
    private Integer middleBannersReload;

    /**
     * This is null when absent rather than an empty list, so check it before iterating.
     */
    @t7.a_2
    @t7.c_2("versions")
    @Nullable
    private List<String> versions;

    @t7.a_2
    @t7.c_2("openAds")
    @Nullable
    private Boolean openAds;

    /**
     * The value is kept as the string the payload supplies and is not parsed here.
     */
    @t7.a_2
    @t7.c_2("defaultYear")
    @Nullable
    private String defaultYear;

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
