/*
 * A lazily created singleton reports a fixed key, and it asks SdkVersionInfo for the version on
 * every call, so it always gives whatever that singleton reports at the time.
 */
package config;

import androidx.annotation.NonNull;

import ad.support.SdkVersionInfo;

/**
 * The display SDK that the logs come from: its key (the logs' source) and its version, which is
 * that of the core library it is built on.
 */
public class SdkInfo {
    public static final String SDK_KEY = "displaysdk";

    private static SdkInfo instance;

    @NonNull
    public static synchronized SdkInfo getInstance() {
        if (instance == null) {
            instance = new SdkInfo();
        }
        return instance;
    }

    @NonNull
    public String getSdkKey() {
        return SDK_KEY;
    }

    @NonNull
    public String getSdkVersion() {
        return SdkVersionInfo.getInstance().getVersion();
    }
}
