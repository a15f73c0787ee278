/*
 * fromPreferences reads the two keys and builds an immutable value. The constructor accepts any
 * strings, so the getters return exactly what was stored. getVersion and isApplicable derive their
 * answers from the strings alone, without parsing them.
 */
package gpp;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The IAB Global Privacy Platform string and its applicable sections, as a consent platform stores
 * them in the app's default preferences.
 */
public class GppData {
    public static final String GPP_STRING_KEY = "IABGPP_HDR_GppString";
    public static final String GPP_SECTIONS_KEY = "IABGPP_GppSID";

    public enum Version {
        GPP_V_UNKNOWN,
        GPP_V_1
    }

    @NonNull
    private final String gppString;
    @NonNull
    private final String applicableSections;

    public GppData(@NonNull String gppString, @NonNull String applicableSections) {
        this.gppString = gppString;
        this.applicableSections = applicableSections;
    }

    /**
     * @return the stored GPP data, or null when no GPP string is stored.
     */
    @Nullable
    public static GppData fromPreferences(@NonNull SharedPreferences preferences) {
        // SharedPreferences.getString throws ClassCastException when the key holds a non-string
        // value.
        String gppString = preferences.getString(GPP_STRING_KEY, null);
        if (gppString == null) {
            return null;
        }
        // A GPP string stored without a sections key gets empty sections, which isApplicable
        // reports as false.
        return new GppData(gppString, preferences.getString(GPP_SECTIONS_KEY, ""));
    }

    @NonNull
    public String getGppString() {
        return gppString;
    }

    @NonNull
    public String getApplicableSections() {
        return applicableSections;
    }

    @NonNull
    public Version getVersion() {
        // Any non-empty string counts as version 1; its content is not examined.
        return gppString.isEmpty() ? Version.GPP_V_UNKNOWN : Version.GPP_V_1;
    }

    /**
     * GPP applies when at least one section is listed; "-1" lists none.
     */
    public boolean isApplicable() {
        // Example: "7" is applicable, while "" and "-1" are not. Only the exact string "-1" is
        // excluded.
        return !applicableSections.isEmpty() && !applicableSections.equals("-1");
    }
}
