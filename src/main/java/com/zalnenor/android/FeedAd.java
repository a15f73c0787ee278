package com.zalnenor.android;

import android.content.Context;
import android.util.Log;

import com.zalnenor.android.core.FeedAdManager;
import com.zalnenor.android.core.FeedAdService;
import com.zalnenor.android.min.AdError;
import com.zalnenor.android.min.AdServiceClient;
import com.zalnenor.android.min.AdState;
import com.zalnenor.android.min.ArrayHelper;
import com.zalnenor.android.min.Checks;
import com.zalnenor.android.min.ConsentController;
import com.zalnenor.android.min.ConsentFactory;
import com.zalnenor.android.min.ErrorDetails;
import com.zalnenor.android.min.InitException;
import com.zalnenor.android.min.Logger;
import com.zalnenor.android.min.PlacementMatcher;
import com.zalnenor.android.min.ProviderKey;
import com.zalnenor.android.min.ServiceConfig;
import com.zalnenor.android.min.UserGender;
import com.zalnenor.android.min.UserSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Pattern;

/**
 * Static entry point of the FeedAd SDK.
 *
 * @see FeedAdListener
 * @see InterstitialAd
 * @see InterstitialAdRequestListener
 * @see StandaloneAd
 * @see StandaloneAdRequestListener
 */
public final class FeedAd {

    public static final String TAG = "FeedAd";

    /**
     * SDK version string.
     */
    public static final String VERSION = "1.6.0";

    /**
     * Accepts one or more runs of lowercase letters or digits, each optionally followed by a
     * single '-' or '_'. For example, "home-feed_2" and "a-" match, while "a--b", "-a" and "Home"
     * do not.
     */
    private static final Pattern PLACEMENT_ID_PATTERN = Pattern.compile("^[a-z0-9]+([-_][a-z0-9]+)*[-_]?$");

    /**
     * Not instantiable.
     */
    private FeedAd() {
    }

    /**
     * Tells whether FeedAd is supported on this device.
     *
     * @return always <code>true</code>
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * Initializes the FeedAd SDK with the given placement ID and default options.
     *
     * @param context Any context; its application context is used.
     * @param placementId The placement ID used as provider key.
     */
    @Deprecated
    public static void init(Context context, String placementId) {
        FeedAd.init(context, placementId, null);
    }

    /**
     * Initializes the FeedAd SDK with the given placement ID.
     *
     * @param context Any context; its application context is used.
     * @param placementId The placement ID used as provider key.
     * @param enableLogging Whether SDK logging is enabled.
     */
    @Deprecated
    public static void init(Context context, String placementId, boolean enableLogging) {
        FeedAd.init(context, placementId, FeedAdSdkOptions.newBuilder().setEnableLogging(enableLogging).build());
    }

    /**
     * Initializes the FeedAd SDK with the given placement ID.
     *
     * @param context Any context; its application context is used.
     * @param placementId The placement ID used as provider key.
     * @param enableLogging Whether SDK logging is enabled.
     * @param waitForConsent Whether to wait for user consent collection.
     */
    @Deprecated
    public static void init(Context context, String placementId, boolean enableLogging, boolean waitForConsent) {
        FeedAd.init(context, placementId, FeedAdSdkOptions.newBuilder().setEnableLogging(enableLogging).setWaitForConsent(waitForConsent).build());
    }

    /**
     * Initializes the FeedAd SDK with the given placement ID.
     * <p>
     * Does nothing if the SDK is already initialized or its provider was not registered.
     * An invalid placement ID is reported to the registered listeners.
     * </p>
     *
     * @param context Any context; its application context is used.
     * @param placementId The placement ID used as provider key.
     * @param options Additional options for the SDK; defaults are used if <code>null</code>.
     * @see #setConfig(FeedAdConfig)
     */
    public static void init(Context context, String placementId, FeedAdSdkOptions options) {
        FeedAdManager feedAdManager = FeedAdManager.getInstance();
        // Only the application context is passed on to the client and the consent controller. A
        // null context fails here, before any manager state changes.
        Context applicationContext = context.getApplicationContext();
        if (options == null) {
            options = FeedAdSdkOptions.newBuilder().build();
        }
        // Checking and setting initialized under the manager's lock means only one client and one
        // consent controller are ever created. The first successful init wins, and later calls are
        // ignored even if they pass other options.
        synchronized (feedAdManager) {
            if (!feedAdManager.providerRegistered) {
                Log.w("FeedAdALC",
                        "Illegal State: FeedAd provider was not registered before initialization. Did you remove the Content Provider?");
            } else if (!feedAdManager.initialized) {
                // The logging flag is global, and it is set even when the placement ID is then
                // rejected.
                Logger.loggingEnabled = options.enableLogging;
                if (!isSupported()) {
                    Logger.warn("FeedAdALC", "FeedAd can only play ads on Android API level 18+");
                }
                boolean keyCreated;
                try {
                    // An invalid placement ID is reported to listeners and leaves initialized
                    // false, so a later init call with a valid ID can still succeed.
                    feedAdManager.providerKey = new ProviderKey(placementId);
                    keyCreated = true;
                } catch (InitException e) {
                    feedAdManager.listenerHub.onError(null, new AdError(e));
                    keyCreated = false;
                }
                if (keyCreated) {
                    feedAdManager.sdkOptions = options;
                    FeedAdManager.ClientHolder clientHolder = feedAdManager.clientHolder;
                    ServiceConfig serviceConfig = feedAdManager.serviceConfig;
                    ProviderKey providerKey = feedAdManager.providerKey;
                    UserSettings userSettings;
                    // This lazy creation uses the same class lock as setConfig, so both share one
                    // UserSettings instance whichever of them runs first.
                    synchronized (UserSettings.class) {
                        if (UserSettings.instance == null) {
                            UserSettings.instance = new UserSettings();
                        }
                        userSettings = UserSettings.instance;
                    }
                    clientHolder.client = new AdServiceClient(applicationContext, serviceConfig, providerKey, userSettings);
                    FeedAdManager.ConsentHolder consentHolder = feedAdManager.consentHolder;
                    ConsentController consentController = ConsentFactory.create(applicationContext, options.waitForConsent);
                    consentHolder.controller = consentController;
                    // hand over tasks queued before the consent controller existed
                    for (Runnable runnable : (HashSet<Runnable>) consentHolder.pendingRunnables) {
                        consentController.runWhenReady(runnable);
                    }
                    consentHolder.pendingRunnables.clear();
                    // Set last, so the flag turns true only once the key, options, client and
                    // consent controller are all in place.
                    feedAdManager.initialized = true;
                    Logger.info("FeedAd", "FeedAd 1.6.0 initialized");
                }
            }
        }
    }

    /**
     * Provides the given configuration to the FeedAd SDK and updates the shared user settings.
     *
     * @param config The configuration to use; defaults are used if <code>null</code>.
     * @see FeedAdConfig
     */
    public static void setConfig(FeedAdConfig config) {
        FeedAdManager feedAdManager = FeedAdManager.getInstance();
        if (config == null) {
            config = FeedAdConfig.newBuilder().build();
        }
        // This method is not guarded by the init lock, so it may run before or after init. A null
        // config is replaced by defaults, which then also overwrite the user id, age and gender
        // below.
        feedAdManager.config = config;
        UserSettings userSettings;
        synchronized (UserSettings.class) {
            if (UserSettings.instance == null) {
                UserSettings.instance = new UserSettings();
            }
            userSettings = UserSettings.instance;
        }
        String userId = feedAdManager.config.getUserId();
        userSettings.userId.set(userId);
        int userAge = feedAdManager.config.getUserAge();
        userSettings.userAge.set(userAge);
        // Any gender value other than these three leaves the previously stored gender unchanged.
        switch (feedAdManager.config.getUserGender()) {
            case Male:
                userSettings.userGender.set(UserGender.UserGenderMale);
                break;
            case Female:
                userSettings.userGender.set(UserGender.UserGenderFemale);
                break;
            case Unknown:
                userSettings.userGender.set(UserGender.UserGenderUnknown);
                break;
            default:
                break;
        }
        FeedAdService service = feedAdManager.service;
        // The client is told about the change only while the service is running. Otherwise the new
        // values just wait in UserSettings.
        if (service != null && service.running) {
            AdServiceClient client = FeedAdManager.getInstance().clientHolder.client;
            if (client != null) {
                client.settingsListener.onSettingsChanged();
            }
        }
    }

    /**
     * Tells whether a request for the given placement is currently in progress.
     *
     * @param placementId The placement ID to check
     * @return <code>true</code> if a request is in progress
     * @see #requestAd(String)
     */
    public static boolean isRequesting(String placementId) {
        FeedAdManager feedAdManager = FeedAdManager.getInstance();
        return feedAdManager.isRequesting(placementId);
    }

    /**
     * Checks whether the given placement ID is valid.
     * <p>
     * A valid placement ID is not <code>null</code> or empty, has at most 256 characters and
     * consists of lowercase letters and digits, optionally separated by single <code>-</code> or <code>_</code>.
     * </p>
     *
     * @param placementId The placement ID to validate
     * @return <code>true</code> if <code>placementId</code> is valid
     * @see #requestAd(String)
     */
    public static boolean validatePlacementId(String placementId) {
        // The null, empty and length checks run before the pattern, so the matcher never sees null
        // or more than 256 characters. A 257-character ID is rejected without matching.
        return placementId != null
                && !placementId.isEmpty()
                && placementId.length() <= 256
                && PLACEMENT_ID_PATTERN.matcher(placementId).matches();
    }

    /**
     * Requests an ad for the given placement without request options.
     *
     * @param placementId The placement ID to use for this ad
     * @see #addListener
     * @see #isActive(String)
     */
    public static void requestAd(String placementId) {
        FeedAd.requestAd(placementId, null);
    }

    /**
     * Requests an ad for the given placement.
     * <p>
     * If the service is not available yet, the request is kept until it is; if binding the service
     * failed, the error is reported to the registered listeners.
     * </p>
     *
     * @param placementId The placement ID to use for this ad
     * @param options The request options, may be <code>null</code>
     * @see #addListener
     * @see #isActive(String)
     */
    public static void requestAd(String placementId, RequestOptions options) {
        Logger.debug("FeedAd", "manual ad request: " + placementId);
        FeedAdManager feedAdManager = FeedAdManager.getInstance();
        // Without init, the request is dropped after this warning rather than queued.
        if (!feedAdManager.initialized) {
            Logger.warn("FeedAdALC", "Not initialized! Call FeedAd.init(...) to initialize the SDK");
        }
        if (feedAdManager.initialized) {
            FeedAdManager.OptionsFrame optionsFrame;
            // The last entry of optionsStack is the one in effect. An empty stack means no options
            // apply.
            if (feedAdManager.optionsStack.isEmpty()) {
                optionsFrame = null;
            } else {
                ArrayList optionsStack = feedAdManager.optionsStack;
                optionsFrame = (FeedAdManager.OptionsFrame) optionsStack.get(optionsStack.size() - 1);
            }
            FeedAdOptions currentOptions;
            if (optionsFrame == null) {
                currentOptions = null;
            } else {
                currentOptions = optionsFrame.options;
            }
            FeedAdService service = feedAdManager.service;
            // The request goes out immediately only if the service is running and the current
            // options do not prevent playback. A playback-preventing frame therefore defers the
            // request even while the service runs.
            if (service != null && service.running && (currentOptions == null || !currentOptions.preventPlayback())) {
                feedAdManager.service.requestAd(placementId, options);
            } else if (feedAdManager.serviceBindFailed) {
                feedAdManager.listenerHub.onError(placementId,
                        new AdError(new ErrorDetails("could not bind FeedAd service", null, placementId, "")));
            } else {
                // Otherwise the request is kept in pendingRequest until the service is available.
                // options may be null here.
                feedAdManager.pendingRequest.set(new FeedAdManager.PendingRequest(placementId, options));
            }
        }
    }

    /**
     * Tells whether an ad for the given placement is currently waiting or playing.
     *
     * @param placementId The placement ID to check
     * @return <code>true</code> if the running service holds a waiting or playing ad for this placement
     * @see #canRequestAd(String)
     */
    public static boolean isActive(String placementId) {
        FeedAdManager feedAdManager = FeedAdManager.getInstance();
        FeedAdService service = feedAdManager.service;
        if (service != null && service.running) {
            PlacementMatcher matcher = service.placementMatcher;
            // Returns false if there is no matcher, if the placement does not match, or if there
            // is no current ad. Otherwise it is true only when the current ad is WAITING or
            // PLAYING.
            return null != matcher
                    && matcher.matches(placementId)
                    && null != service.activeAdHolder.current.get()
                    && ArrayHelper.contains(service.activeAdHolder.current.get().getState(), new AdState[]{AdState.WAITING, AdState.PLAYING});
        } else {
            return false;
        }
    }

    /**
     * Tells whether requests for the given placement are currently allowed.
     *
     * @param placementId The placement ID to check
     * @return <code>false</code> if requests for this placement are limited
     * @see #setConfig(FeedAdConfig)
     * @see #isActive(String)
     */
    public static boolean canRequestAd(String placementId) {
        FeedAdManager feedAdManager = FeedAdManager.getInstance();
        // This only asks the request limiter and does not check whether the SDK is initialized.
        return !feedAdManager.requestLimiter.isLimited(placementId);
    }

    /**
     * Registers a global listener for ad events.
     *
     * @param listener The listener to add
     * @see #removeListener
     */
    public static synchronized void addListener(FeedAdListener listener) {
        // The method locks the FeedAd class, not the manager, so it is serialised only against
        // removeListener.
        FeedAdManager feedAdManager = FeedAdManager.getInstance();
        feedAdManager.listenerHub.listeners.add(listener);
    }

    /**
     * Removes a previously registered global listener.
     *
     * @param listener The listener to remove
     * @see #addListener
     */
    public static synchronized void removeListener(FeedAdListener listener) {
        FeedAdManager feedAdManager = FeedAdManager.getInstance();
        feedAdManager.listenerHub.listeners.remove(listener);
    }

    /**
     * Returns the shared custom parameters used for requests.
     *
     * @return The custom parameters object
     */
    public static CustomParameters customParameters() {
        FeedAdManager feedAdManager = FeedAdManager.getInstance();
        // Returns the manager's own field, so changes made through it apply to every later
        // request.
        return feedAdManager.customParameters;
    }

    /**
     * Creates an interstitial ad for the given placement without request options.
     *
     * @param context The {@link Context} the interstitial ad should be bound to
     * @param placementId The placement ID to use for this ad
     * @param callback The listener informed about the request
     * @return The created interstitial ad
     * @see #canRequestAd(String)
     * @see #isActive(String)
     */
    public static InterstitialAd requestInterstitialAd(Context context, String placementId, InterstitialAdRequestListener callback) {
        return FeedAd.requestInterstitialAd(context, placementId, callback, null);
    }

    /**
     * Creates an interstitial ad for the given placement.
     *
     * @param context The {@link Context} the interstitial ad should be bound to
     * @param placementId The placement ID to use for this ad
     * @param callback The listener informed about the request
     * @param options The request options, may be <code>null</code>
     * @return The created interstitial ad
     * @see #canRequestAd(String)
     * @see #isActive(String)
     */
    public static InterstitialAd requestInterstitialAd(Context context, String placementId, InterstitialAdRequestListener callback, RequestOptions options) {
        FeedAdManager feedAdManager = FeedAdManager.getInstance();
        // Interstitial and standalone ads both go through createAd. No initialization check is
        // made here.
        return feedAdManager.createAd(context, placementId, callback, options);
    }

    /**
     * Creates a standalone ad for the given placement without request options.
     *
     * @param context The {@link Context} the standalone ad should be bound to
     * @param placementId The placement ID to use for this ad
     * @param callback The listener informed about the request
     * @return The created standalone ad
     * @see #canRequestAd(String)
     * @see #isActive(String)
     */
    public static StandaloneAd requestStandaloneAd(Context context, String placementId, StandaloneAdRequestListener callback) {
        return FeedAd.requestStandaloneAd(context, placementId, callback, null);
    }

    /**
     * Creates a standalone ad for the given placement.
     *
     * @param context The {@link Context} the standalone ad should be bound to
     * @param placementId The placement ID to use for this ad
     * @param callback The listener informed about the request
     * @param options The request options, may be <code>null</code>
     * @return The created standalone ad
     * @see #canRequestAd(String)
     * @see #isActive(String)
     */
    public static StandaloneAd requestStandaloneAd(Context context, String placementId, StandaloneAdRequestListener callback, RequestOptions options) {
        FeedAdManager feedAdManager = FeedAdManager.getInstance();
        return feedAdManager.createAd(context, placementId, callback, options);
    }

    /**
     * Forwards a custom event to the FeedAd SDK.
     * <p>
     * The event is sent right away if the service is running, otherwise it is queued.
     * </p>
     *
     * @param customEvent The custom event to send; must not be <code>null</code>
     */
    public static void sendCustomEvent(CustomEvent customEvent) {
        FeedAdManager feedAdManager = FeedAdManager.getInstance();
        CustomEvent event = Checks.notNull(customEvent, "argument is null");
        FeedAdService service = feedAdManager.service;
        // Events sent while the service is not running are collected in pendingEvents instead of
        // being dropped.
        if (service != null && service.running) {
            service.sendCustomEvent(event);
        } else {
            feedAdManager.pendingEvents.add(event);
        }
    }

    /**
     * Stops the FeedAd service if it is running.
     */
    public static void stop() {
        FeedAdManager feedAdManager = FeedAdManager.getInstance();
        FeedAdService feedAdService = feedAdManager.service;
        // Nothing happens if no service was ever bound or it is no longer running.
        if (feedAdService != null) {
            if (feedAdService.running) {
                feedAdService.stop();
            }
        }
    }
}
