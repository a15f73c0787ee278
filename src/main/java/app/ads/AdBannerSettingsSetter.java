package app.ads;

import app.prefs.AppRepository;

/**
 * Injects the settings into an {@link AdBannerManager}.
 */
public final class AdBannerSettingsSetter {
    /**
     * This replaces the manager's settings, which almost every manager method reads.
     */
    public static void setSettings(AdBannerManager manager, AppRepository appRepository) {
        manager.settings = appRepository;
    }
}
