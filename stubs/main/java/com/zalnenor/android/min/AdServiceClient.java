// Stand-in for the FeedAd SDK's client of its ad service (not served): is told when the user settings change.
package com.zalnenor.android.min;

import android.content.Context;

public class AdServiceClient {

    public interface SettingsListener {
        void onSettingsChanged();
    }

    private final UserSettings userSettings;

    public final SettingsListener settingsListener = new SettingsListener() {
        @Override
        public void onSettingsChanged() {
            Logger.debug("FeedAd", "user settings changed: gender " + userSettings.userGender.get());
        }
    };

    public AdServiceClient(Context context, ServiceConfig serviceConfig, ProviderKey providerKey, UserSettings userSettings) {
        this.userSettings = userSettings;
    }
}
