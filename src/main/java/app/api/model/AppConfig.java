package app.api.model;

import androidx.annotation.Nullable;

// Класс для парсинга JSON
public class AppConfig {

    /**
     * Every section has no initializer, so a section missing from the payload stays null. Callers
     * of each getter must check for null before reading nested settings.
     */
    @t7.a_2
    @t7.c_2("generalSettings")
    private AdsConfig generalSettings;

    @t7.a_2
    @t7.c_2("maintenance")
    private Boolean maintenance;

    @t7.a_2
    @t7.c_2("design")
    private ImageConfig design;

    @t7.a_2
    @t7.c_2("screens")
    private ScreenSettings screens;

    @t7.a_2
    @t7.c_2("search")
    private SearchSettings search;

    @t7.a_2
    @t7.c_2("comments")
    private UserSettings comments;

    @t7.a_2
    @t7.c_2("vendors")
    @Nullable
    private VendorSettings vendors;

    @t7.a_2
    @t7.c_2("cmSettings")
    private CurrencyRates cmSettings;

    @t7.a_2
    @t7.c_2("mainHost")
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

    /**
     * This is a boxed Boolean, so unboxing it in a condition throws when the key is missing.
     */
    public Boolean getMaintenance() {
        return maintenance;
    }

    public SearchSettings getSearch() {
        return search;
    }
}
