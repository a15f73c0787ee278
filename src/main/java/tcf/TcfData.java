/*
 * Immutable snapshot of TCF consent state read from SharedPreferences. fromPreferences builds it
 * from three IAB keys. A missing consent string yields no object at all, while missing numbers are
 * read as 0.
 */
package tcf;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The IAB TCF consent string and whether GDPR applies, as a consent platform stores them in the
 * app's default preferences.
 */
public class TcfData {
    public static final String TCF_STRING_KEY = "IABTCF_TCString";
    public static final String GDPR_APPLIES_KEY = "IABTCF_gdprApplies";
    public static final String POLICY_VERSION_KEY = "IABTCF_PolicyVersion";

    /**
     * Only tells TCF v2 apart from everything else. A stored policy version of 1, or a missing one
     * read as 0, maps to TCF_VERSION_UNKNOWN.
     */
    public enum Version {
        TCF_VERSION_UNKNOWN,
        TCF_VERSION_2
    }

    @NonNull
    private final String tcfString;
    private final boolean applicable;
    @NonNull
    private final Version version;

    public TcfData(@NonNull String tcfString, boolean applicable, @NonNull Version version) {
        this.tcfString = tcfString;
        this.applicable = applicable;
        this.version = version;
    }

    /**
     * @return the stored TCF data, or null when no TCF string is stored.
     */
    @Nullable
    public static TcfData fromPreferences(@NonNull SharedPreferences preferences) {
        String tcfString = preferences.getString(TCF_STRING_KEY, null);
        if (tcfString == null) {
            return null;
        }
        // Every published policy version (2 and later) belongs to TCF v2.
        Version version = preferences.getInt(POLICY_VERSION_KEY, 0) >= 2 ? Version.TCF_VERSION_2 : Version.TCF_VERSION_UNKNOWN;
        // gdprApplies counts only when it is stored as exactly 1; 0 or a missing key gives false.
        return new TcfData(tcfString, preferences.getInt(GDPR_APPLIES_KEY, 0) == 1, version);
    }

    @NonNull
    public String getTcfString() {
        return tcfString;
    }

    public boolean isApplicable() {
        return applicable;
    }

    @NonNull
    public Version getVersion() {
        return version;
    }
}
