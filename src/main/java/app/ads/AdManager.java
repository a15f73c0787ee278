/*
 * Sets up the AATKit ad SDK and the consent flow around it, and serves banner, fullscreen and
 * app-open ads. The constructor does the setup in this order: dependency injection, an AATKit
 * configuration with managed consent through the Google CMP, SDK init, a UMP consent-status query,
 * and creation of the three placements. getInstance builds one shared instance on the first call.
 * reconfigure later swaps the activity, callback and consent object, then repeats the consent
 * query. initBannerCache starts a banner cache and a self-reposting timer that posts
 * AdRequestEvent on the event bus, and consumeBanner hands out cached banners with a short reuse
 * window. Fullscreen and app-open placement events reach the AdListener given to setListener.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.intentsoftware.addapptr.AATKit;
import com.intentsoftware.addapptr.AATKitAdNetworkOptions;
import com.intentsoftware.addapptr.AATKitConfiguration;
import com.intentsoftware.addapptr.AATKitRuntimeConfiguration;
import com.intentsoftware.addapptr.AppOpenAdPlacement;
import com.intentsoftware.addapptr.AppOpenPlacementListener;
import com.intentsoftware.addapptr.BannerCache;
import com.intentsoftware.addapptr.BannerCacheConfiguration;
import com.intentsoftware.addapptr.BannerPlacementLayout;
import com.intentsoftware.addapptr.BannerRequest;
import com.intentsoftware.addapptr.BannerSize;
import com.intentsoftware.addapptr.FullscreenPlacement;
import com.intentsoftware.addapptr.GraviteRTBOptions;
import com.intentsoftware.addapptr.ManagedConsent;
import com.intentsoftware.addapptr.MultiSizeBannerPlacement;
import com.intentsoftware.addapptr.MultiSizeBannerPlacementListener;
import com.intentsoftware.addapptr.Placement;
import com.intentsoftware.addapptr.consent.CMPGoogle;

import eventbus.EventBus;
import events.AdRequestEvent;
import account.AccountManager;
import app.util.Tracer;
import app.prefs.AppRepository;

import java.util.HashSet;
import java.util.Set;

public class AdManager implements AATKit.Delegate, ManagedConsent.ManagedConsentDelegate {

    /**
     * Shared instance set by getInstance on its first call; no shown code clears it.
     */
    private static AdManager instance;
    /**
     * Time of the last banner taken from the cache in consumeBanner; it stays 0 until the first
     * one, so the first call is never held back by the reuse window.
     */
    private static long lastBannerTime;

    /**
     * Package-private so injection or AdManagerWiring can assign them; dispatcher must be set
     * before requestAdIfAllowed runs.
     */
    AppRepository settings;
    EventBus dispatcher;

    private BannerListener bannerListener = null;
    private FullscreenPlacement fullscreenPlacement = null;
    private AppOpenAdPlacement appOpenPlacement = null;
    private MultiSizeBannerPlacement bannerPlacement = null;
    private BannerCache bannerCache = null;

    /**
     * Default of 20 s. It serves as the timer period, as the request throttle in
     * requestAdIfAllowed, and at 30% as the banner reuse window in consumeBanner.
     */
    private long bannerIntervalMs = 20 * 1000;
    private boolean enabled = false;
    /**
     * Gates reloadRunnable: once destroyBannerCache clears it, the next run returns without
     * reposting, which ends the loop.
     */
    private boolean bannerCacheStarted = false;
    private Handler handler = new Handler();
    /**
     * Fallback returned by consumeBanner when nothing new can be taken; it is only set through
     * setCachedBanner.
     */
    BannerPlacementLayout cachedBanner = null;

    /**
     * Repeats every bannerIntervalMs on the handler, which uses the looper of the thread that
     * built this object, until bannerCacheStarted turns false.
     */
    private Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            if (!bannerCacheStarted)return;
            requestAdIfAllowed();

            handler.postDelayed(reloadRunnable, bannerIntervalMs);
        }
    };

    public AdManager(AppCompatActivity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;

        // Injection must come first because it fills settings and dispatcher.
        App.getAppComponent().inject(this);

        AATKitConfiguration config =
                new AATKitConfiguration(App.getInstance());
        config.setDelegate(this);
        config.setUseDebugShake(false);

        AATKitAdNetworkOptions options =
                new AATKitAdNetworkOptions();
        GraviteRTBOptions o = new GraviteRTBOptions(Boolean.FALSE);
        options.setGraviteRTBOptions(o);
        config.setAdNetworkOptions(options);
        // Consent is handled by a ManagedConsent over the Google CMP; its outcome arrives later in
        // managedConsentCMPFinished.
        config.setConsentRequired(true);

        CMPGoogle google = new CMPGoogle(activity);
        consent = new ManagedConsent(google, App.getInstance(), this, ManagedConsent.ShowIfNeededSetting.ALWAYS);
        config.setConsent(consent);
        AATKit.init(config);
        // The UMP query reports to the same callback, separately from the managed consent result,
        // so the callback can be called more than once.
        requestConsentInfo(activity, callback);
        // Placements are created only after AATKit.init; any that come back null stay null, and
        // every method that uses them becomes a no-op.
        setupBannerPlacement();
        setupFullscreenPlacement();
        setupAppOpenPlacement();
    }

    /**
     * Time of the last request that passed all checks in requestAdIfAllowed.
     */
    private long lastShowTime = 0;

    /**
     * Skips when there is no global activity or it is not resumed, or when less than
     * bannerIntervalMs has passed. Example with 20000 ms and a last request 5 s ago: it returns.
     * The timestamp is updated before the ad-free check, so ad-free users also use up the
     * interval.
     */
    private void requestAdIfAllowed() {
        if (GlobalActivity.getInstance() == null) return;
        if (!GlobalActivity.getInstance().isResumed()) return;
        if (System.currentTimeMillis() - lastShowTime < bannerIntervalMs) return;
        lastShowTime = System.currentTimeMillis();
        if (!AccountManager.getInstance().isAdFree()) dispatcher.post(new AdRequestEvent());
    }

    /**
     * callback, consent and activity are replaced together by reconfigure.
     */
    private ConsentCallback callback;//mutable
    private ManagedConsent consent;
    private AppCompatActivity activity;

    @Override
    public void managedConsentCMPFinished(ManagedConsent.ManagedConsentState state) {
        if (callback == null) return;
        switch (state) {
            case UNKNOWN:
                Tracer.trace("consent -> finished UNKNOWN");
                callback.onError(null);
                break;
            case CUSTOM:
                Tracer.trace("consent -> finished CUSTOM");
                callback.onConsentObtained();
                break;
            case OBTAINED:
                Tracer.trace("consent -> finished OBTAINED");
                callback.onConsentObtained();
                break;
            case WITHHELD:
                Tracer.trace("consent -> finished WITHHELD");
                callback.onConsentWithheld();
                break;
            default:
                callback.onError(null);
                break;
        }
    }

    private void setupBannerPlacement() {

        // Only onHaveAdWithBannerView does anything, passing the layout to bannerListener if one
        // is set; the other callbacks are empty.
        bannerPlacement = AATKit.createMultiSizeBannerPlacement("BannerAdaptive");
        if (bannerPlacement == null) return;
        bannerPlacement.setListener(new MultiSizeBannerPlacementListener() {
            @Override
            public void onHaveAdWithBannerView(@NonNull Placement placement, @NonNull BannerPlacementLayout bannerPlacementLayout) {
                if (bannerListener != null) bannerListener.onBannerReady(bannerPlacementLayout);
            }

            @Override
            public void onNoAd(@NonNull Placement placement) {
            }

            @Override
            public void onPauseForAd(@NonNull Placement placement) {
            }

            @Override
            public void onResumeAfterAd(@NonNull Placement placement) {
            }
        });
    }

    /**
     * Receives open and close events from the fullscreen placement, and close from the app-open
     * placement.
     */
    private AdListener listener;

    public void showFullscreen() {
        if (fullscreenPlacement == null) return;
        fullscreenPlacement.show();
    }

    public void startAppOpenAutoReload() {
        if (appOpenPlacement == null) return;
        appOpenPlacement.startAutoReload();
    }

    public void startFullscreenAutoReload() {
        if (fullscreenPlacement == null) return;
        fullscreenPlacement.startAutoReload();
    }

    public void startBannerAutoReload() {
        if (bannerPlacement == null) return;
        bannerPlacement.startAutoReload();
    }

    public void stopAppOpenAutoReload() {
        if (appOpenPlacement == null) return;
        appOpenPlacement.stopAutoReload();
    }

    public void stopFullscreenAutoReload() {
        if (fullscreenPlacement == null) return;
        fullscreenPlacement.stopAutoReload();
    }

    public void stopBannerAutoReload() {
        if (bannerPlacement == null) return;
        bannerPlacement.stopAutoReload();
    }

    /**
     * Returns early when the new activity's hashCode equals the current one's, leaving callback
     * and consent untouched. Otherwise it binds a new CMP to the new activity, applies it through
     * a runtime reconfigure, and reruns the consent query 1000 ms later on the calling thread's
     * looper.
     */
    public void reconfigure(AppCompatActivity activity, ConsentCallback callback) {
        if (activity.hashCode() == this.activity.hashCode()) return;
        this.activity = activity;
        this.callback = callback;
        CMPGoogle google = new CMPGoogle(activity);

        consent = new ManagedConsent(google, App.getInstance(), this, ManagedConsent.ShowIfNeededSetting.ALWAYS);

        AATKitRuntimeConfiguration config = new AATKitRuntimeConfiguration();
        config.setConsent(consent);
        AATKit.reconfigure(config);

        new Handler().postDelayed(() -> retryConsent(activity, callback), 1000);
    }

    /**
     * The flag is cleared before the null check, so the reload loop stops even when no cache
     * exists; cachedBanner is kept.
     */
    public void destroyBannerCache() {
        bannerCacheStarted = false;
        if (bannerCache == null) return;
        bannerCache.destroy();
        bannerCache = null;
    }

    public void editConsent() {
        Tracer.trace("consent -> editConsent");
        if (consent != null) consent.editConsent(activity);
    }

    /**
     * Example with a 20000 ms interval: the window is Math.round(6000f) = 6000 ms. If a banner was
     * taken 4 s ago and cachedBanner is set, cachedBanner is returned without consuming. Otherwise
     * consume(true) is tried, and a null result falls back to cachedBanner, which may itself be
     * null. It does not store the new banner in cachedBanner; the caller must use setCachedBanner.
     */
    public BannerPlacementLayout consumeBanner() {
        Tracer.trace("banner cache -> requested");

        if (bannerCache == null) return cachedBanner;

        if (System.currentTimeMillis() - lastBannerTime <
                Math.round((float) bannerIntervalMs * 0.3f)) {
            if (cachedBanner != null) return cachedBanner;
        }
        BannerPlacementLayout banner = bannerCache.consume(true);
        if (banner == null) return cachedBanner;
        lastBannerTime = System.currentTimeMillis();
        return banner;
    }

    public boolean hasFullscreenAd() {
        if (fullscreenPlacement == null) return false;
        return fullscreenPlacement.hasAd();
    }

    public void setupAppOpenPlacement() {
        // Only onResumeAfterAd has an effect, reporting onAdClosed to the listener.
        appOpenPlacement = AATKit.createAppOpenAdPlacement("AppOpenFullscreen");
        if (appOpenPlacement == null) return;
        appOpenPlacement.setListener(new AppOpenPlacementListener() {
            @Override
            public void onHaveAd(@NonNull Placement placement) {
            }

            @Override
            public void onNoAd(@NonNull Placement placement) {
            }

            @Override
            public void onPauseForAd(@NonNull Placement placement) {
            }

            @Override
            public void onResumeAfterAd(@NonNull Placement placement) {
                if (listener != null) listener.onAdClosed();
            }
        });
    }

    /**
     * Values below 20000 leave bannerIntervalMs unchanged but are still used as the first delay
     * below; for example, 5000 gives a first run after 5 s and then a 20 s period. The interval is
     * updated even when a cache already exists.
     */
    public void initBannerCache(long reloadIntervalMs) {
        if (reloadIntervalMs>=20 * 1000)
        this.bannerIntervalMs = reloadIntervalMs;

        if (bannerCache != null) return;
        Set<BannerSize> bannerSizes = new HashSet<BannerSize>();
        bannerSizes.add(BannerSize.Banner300x250);
        BannerRequest bannerRequest =
                new BannerRequest(null);
        bannerRequest.setBannerSizes(bannerSizes);

        BannerCacheConfiguration cacheConfig =
                new BannerCacheConfiguration("MiddleBanner", 3);
        cacheConfig.setDelegate(new BannerCache.CacheDelegate() {
            // The first loaded banner triggers a request at once, under the same throttle as the
            // timer.
            @Override
            public void firstBannerLoaded() {
                requestAdIfAllowed();
            }
        });
        cacheConfig.setShouldCacheAdditionalAdAtStart(true);
        cacheConfig.setRequestConfiguration(bannerRequest);
        cacheConfig.setRetryInterval(5);
        bannerCache = AATKit.createBannerCache(cacheConfig);
        // The flag check keeps a running loop from being posted a second time.
        if (!bannerCacheStarted) handler.postDelayed(reloadRunnable, reloadIntervalMs);
        bannerCacheStarted = true;

    }

    public void setupFullscreenPlacement() {
        fullscreenPlacement = AATKit.createFullscreenPlacement("Fullscreen");
        if (fullscreenPlacement == null) return;
        // The fullscreen placement is given an AppOpenPlacementListener: pause maps to onAdOpened
        // and resume to onAdClosed.
        fullscreenPlacement.setListener(new AppOpenPlacementListener() {


            @Override
            public void onHaveAd(@NonNull Placement placement) {

            }

            @Override
            public void onNoAd(@NonNull Placement placement) {
            }

            @Override
            public void onPauseForAd(@NonNull Placement placement) {
                if (listener != null) listener.onAdOpened();
            }

            @Override
            public void onResumeAfterAd(@NonNull Placement placement) {
                if (listener != null) listener.onAdClosed();
            }
        });

    }

    /**
     * The activity and callback come from the reconfigure call that scheduled it, not from the
     * fields.
     */
    private void retryConsent(AppCompatActivity activity, ConsentCallback callback) {
        requestConsentInfo(activity, callback);
    }

    /**
     * Receives results from both the UMP query and managedConsentCMPFinished.
     */
    public interface ConsentCallback {
        void onConsentRequired();

        void onConsentWithheld();

        void onConsentNotRequired();

        void onConsentObtained();

        void onError(String error);
    }

    /**
     * When no consent form is available, it reports not required whatever the status. UNKNOWN
     * becomes onError("UNKNOWN"), a status outside the four cases triggers no callback, and a
     * failure passes on the form error message.
     */
    private void requestConsentInfo(Activity activity, ConsentCallback callback) {

        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, params, new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
            @Override
            public void onConsentInfoUpdateSuccess() {

                if (consentInformation.isConsentFormAvailable()) {
                    int status = consentInformation.getConsentStatus();
                    switch (status) {
                        case ConsentInformation.ConsentStatus.UNKNOWN:
                            callback.onError("UNKNOWN");
                            break;
                        case ConsentInformation.ConsentStatus.NOT_REQUIRED:
                            callback.onConsentNotRequired();
                            break;
                        case ConsentInformation.ConsentStatus.OBTAINED:
                            callback.onConsentObtained();
                            break;
                        case ConsentInformation.ConsentStatus.REQUIRED:
                            callback.onConsentRequired();
                            break;
                    }
                } else {
                    callback.onConsentNotRequired();
                }
            }
        }, new ConsentInformation.OnConsentInfoUpdateFailureListener() {
            @Override
            public void onConsentInfoUpdateFailure(FormError formError) {
                callback.onError(formError.getMessage());
            }
        });

    }

    /**
     * The arguments are only used on the first call; later calls return the existing instance
     * unchanged, and reconfigure is the way to switch the activity.
     */
    public static AdManager getInstance(AppCompatActivity activity, ConsentCallback callback) {
        if (instance == null) {
            instance = new AdManager(activity, callback);
        }
        return instance;
    }

    @Override
    public void aatkitObtainedAdRules(boolean b) {

    }

    @Override
    public void managedConsentCMPFailedToLoad(ManagedConsent managedConsent, String s) {
    }

    @Override
    public void managedConsentCMPFailedToShow(ManagedConsent managedConsent, String s) {
    }

    @Override
    public void managedConsentNeedsUserInterface(ManagedConsent managedConsent) {
        // Shows the CMP on the activity currently held, which reconfigure may have replaced.
        managedConsent.showIfNeededOrRejected(30, activity);
    }

    @Override
    public void aatkitUnknownBundleId() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void setCachedBanner(BannerPlacementLayout cachedBanner) {
        this.cachedBanner = cachedBanner;
    }

    /**
     * Returns false without a placement; otherwise returns the placement's own show result.
     */
    public boolean showAppOpen() {
        if (appOpenPlacement == null) return false;
        return appOpenPlacement.show();
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * Fed by the multi-size banner placement, not by the banner cache.
     */
    public interface BannerListener {
        void onBannerReady(BannerPlacementLayout cachedBanner);
    }
}
