/*
 * Wraps a stored US Privacy string and reads its characters by position. Example: "1YYN" is 4
 * characters long with 'Y' at index 1, so it applies, it is opted out, and it is version 1.
 */
package ccpa;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The IAB US Privacy (CCPA) string, such as "1YNN", as a consent platform stores it in the app's
 * default preferences: version, notice given, opted out of sale, covered by the LSPA.
 */
public class CcpaData {
    public static final String CCPA_STRING_KEY = "IABUSPrivacy_String";

    public enum Version {
        CCPA_VERSION_UNKNOWN,
        CCPA_VERSION_1
    }

    @NonNull
    private final String ccpaString;

    public CcpaData(@NonNull String ccpaString) {
        this.ccpaString = ccpaString;
    }

    /**
     * @return the stored CCPA data, or null when no US Privacy string is stored.
     */
    @Nullable
    public static CcpaData fromPreferences(@NonNull SharedPreferences preferences) {
        // Using a null default tells a missing key apart from a stored value.
        String ccpaString = preferences.getString(CCPA_STRING_KEY, null);
        return ccpaString != null ? new CcpaData(ccpaString) : null;
    }

    @NonNull
    public String getCcpaString() {
        return ccpaString;
    }

    /**
     * CCPA applies unless the string is malformed or says "-" (not applicable) for the notice.
     */
    public boolean isApplicable() {
        // Example: "1---" gives false, "1YNN" gives true, and any 3-character string gives false.
        return ccpaString.length() == 4 && ccpaString.charAt(1) != '-';
    }

    public boolean isOptedOut() {
        // Only an upper-case 'Y' counts, and a string that does not apply is never opted out, so
        // "1-YN" returns false.
        return isApplicable() && ccpaString.charAt(2) == 'Y';
    }

    @NonNull
    public Version getVersion() {
        // Only the first character is checked, so a malformed "1abc" still reads as version 1.
        return ccpaString.startsWith("1") ? Version.CCPA_VERSION_1 : Version.CCPA_VERSION_UNKNOWN;
    }
}
