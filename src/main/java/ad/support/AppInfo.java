/*
 * Supplies the host app's name, version and bundle identifier, each non-null.
 */
package ad.support;

import androidx.annotation.NonNull;

public interface AppInfo {
    @NonNull
    String getAppName();

    @NonNull
    String getAppVersion();

    @NonNull
    String getBundleId();
}
