// Stand-in for AddApptr's AATKit (ad mediation SDK, not served): init keeps the configuration,
// the placements it creates are filled by a network that answers every request at once with a
// placeholder ad, and the resumed activity is where full-screen ads appear.
package com.intentsoftware.addapptr;

import android.app.Activity;
import android.content.Context;

public final class AATKit {

    public interface Delegate {
        void aatkitObtainedAdRules(boolean fromTheServer);

        void aatkitUnknownBundleId();
    }

    private static Context context;
    private static ManagedConsent consent;
    private static Activity resumedActivity;

    private AATKit() {
    }

    public static void init(AATKitConfiguration configuration) {
        context = configuration.getContext();
        consent = configuration.getConsent();
        configuration.getDelegate().aatkitObtainedAdRules(false);
    }

    public static void reconfigure(AATKitRuntimeConfiguration configuration) {
        consent = configuration.getConsent();
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static void onActivityResume(Activity activity) {
        resumedActivity = activity;
    }

    public static void onActivityPause(Activity activity) {
        if (resumedActivity == activity) resumedActivity = null;
    }

    static Activity getResumedActivity() {
        return resumedActivity;
    }

    public static MultiSizeBannerPlacement createMultiSizeBannerPlacement(String name) {
        return isInitialized() ? new MultiSizeBannerPlacement(context) : null;
    }

    public static FullscreenPlacement createFullscreenPlacement(String name) {
        return isInitialized() ? new FullscreenPlacement() : null;
    }

    public static AppOpenAdPlacement createAppOpenAdPlacement(String name) {
        return isInitialized() ? new AppOpenAdPlacement() : null;
    }

    public static BannerCache createBannerCache(BannerCacheConfiguration configuration) {
        return isInitialized() ? new BannerCache(context, configuration) : null;
    }
}
