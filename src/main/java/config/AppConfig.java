/*
 * A lazily created process-wide AppConfig that adds privacy state and derived settings to
 * ConfigManager. The privacy state is read from the app's default preferences into an immutable
 * PrivacyData on first use and kept until refresh reads it again. getConsentStatus and
 * isTrackingEnabled answer from that cached object, while the app key and logger address come from
 * the site id and ad-call url held by ConfigManager.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.support.AppContext;
import ad.support.ConfigManager;
import ccpa.CcpaData;
import gpp.GppData;
import tcf.TcfData;

import java.util.Locale;

/**
 * The display SDK's configuration: the site and ad-call configuration of ConfigManager, plus the
 * privacy state that consent platforms store in the app's default preferences.
 */
public class AppConfig extends ConfigManager {
    /**
     * Milliseconds an ad may take to load before it is reported as timed out.
     */
    public static final int AD_LOADING_TIMEOUT = 10000;
    /**
     * Preference key whose stored string becomes consentStatus.
     */
    public static final String PURPOSE_CONSENTS_KEY = "IABTCF_PurposeConsents";

    @Nullable
    private static AppConfig sharedInstance;
    @Nullable
    private PrivacyData privacyData;

    @NonNull
    public static synchronized AppConfig getSharedInstance() {
        // The method is synchronized, so concurrent first calls still create only one instance.
        if (sharedInstance == null) {
            sharedInstance = new AppConfig();
        }
        return sharedInstance;
    }

    /**
     * @return the address log entries are reported against: the ad-call url.
     */
    @NonNull
    public String getLoggerConfig() {
        return getAdCallUrl();
    }

    /**
     * @return the key of the app at the ad server: its site id.
     */
    @NonNull
    public String getAppKey() {
        // The numeric site id as a decimal string, so 1234 gives "1234".
        return String.valueOf(getSiteId());
    }

    /**
     * @return the TCF purpose consents ("1" for each consented purpose, in order), or null when
     * none are stored.
     */
    @Nullable
    public String getConsentStatus() {
        // Loads the privacy data on the first call.
        return getPrivacyData().consentStatus;
    }

    @NonNull
    public synchronized PrivacyData getPrivacyData() {
        // Loaded only once; later preference changes are not seen until refresh is called again.
        if (privacyData == null) {
            refresh();
        }
        return privacyData;
    }

    /**
     * Reads the privacy state again from the default preferences of the application context.
     */
    public synchronized void refresh() {
        Context context = AppContext.getContext();
        // Without an application context every privacy field is null and the user counts as not
        // opted out; that empty state is cached like any other.
        privacyData = new PrivacyData(context != null ? PreferenceManager.getDefaultSharedPreferences(context) : null);
    }

    /**
     * Tracking is enabled unless the user opted out of the sale of personal data.
     */
    public boolean isTrackingEnabled() {
        // With no CCPA data stored, isOptedOut is false, so tracking stays enabled.
        return !getPrivacyData().isOptedOut();
    }

    /**
     * Ad calls go to the primary environment unless an alternate base url is set.
     */
    public boolean isPrimary() {
        return !hasAlternateBaseUrl();
    }

    @NonNull
    public Integer getAdLoadingTimeout() {
        // Always the fixed 10000 ms constant, boxed to an Integer.
        return AD_LOADING_TIMEOUT;
    }

    /**
     * The privacy strings stored by consent platforms (each null when absent), with the device's
     * region.
     */
    public static class PrivacyData {
        @Nullable
        private final GppData gppData;
        @Nullable
        private final TcfData tcfData;
        @Nullable
        private final CcpaData ccpaData;
        @Nullable
        private final String consentStatus;

        PrivacyData(@Nullable SharedPreferences preferences) {
            // Each of the three privacy strings is read on its own, so one can be present while
            // another is null.
            gppData = preferences != null ? GppData.fromPreferences(preferences) : null;
            tcfData = preferences != null ? TcfData.fromPreferences(preferences) : null;
            ccpaData = preferences != null ? CcpaData.fromPreferences(preferences) : null;
            consentStatus = preferences != null ? preferences.getString(PURPOSE_CONSENTS_KEY, null) : null;
        }

        @Nullable
        public GppData getGppData() {
            return gppData;
        }

        @Nullable
        public TcfData getTcfData() {
            return tcfData;
        }

        @Nullable
        public CcpaData getCcpaData() {
            return ccpaData;
        }

        @NonNull
        public String getRegion() {
            // Read from the default locale on each call, not stored; it is an empty string when
            // the locale has no country.
            return Locale.getDefault().getCountry();
        }

        public boolean isOptedOut() {
            // Only CCPA data can opt the user out; missing CCPA data means not opted out.
            return ccpaData != null && ccpaData.isOptedOut();
        }
    }
}
