/*
 * Shows interstitial ads from one of two sources. When settings report the AATKit source, it works
 * through the App's consent manager fullscreen placement; otherwise it loads an AdMob interstitial
 * itself. One instance is created on the first getInstance call and keeps that first context. A
 * caller loads an ad (AdMob only), registers a listener with show, and then calls
 * showInterstitial, which records the show time that isCooldownOver checks. Calls into the consent
 * manager are wrapped so that any exception gives a default result.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import account.AccountManager;
import app.prefs.AppRepository;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

public class InterstitialManager {

    private static InterstitialManager instance;
    private boolean autoLoadEnabled = true;
    /**
     * Set true by showInterstitial; only setShowing clears it.
     */
    private boolean showing = false;
    private InterstitialAd interstitialAd;
    private Context context;
    /**
     * Null until the first showInterstitial, which makes isCooldownOver true.
     */
    private Date lastShownDate;
    AppRepository settings;

    private InterstitialManager(Context context) {
        App.getAppComponent().inject(this);
        setContext(context);
    }

    public static InterstitialManager getInstance(Context context) {
        if (instance == null) instance = new InterstitialManager(context);

        return instance;
    }

    /**
     * In AATKit mode, any exception from the consent manager counts as no ad.
     */
    public boolean isAdReady() {
        if (settings.isApptrSource()) {
            try {
                return App.getInstance().getConsentManager().hasFullscreenAd();
            } catch (Exception ignored) {
            }

            return false;
        }
        return (interstitialAd != null);
    }

    /**
     * Example: with a 60000 ms interval and a show at time t, it returns true only strictly after
     * t + 60000.
     */
    public boolean isCooldownOver() {
        if (lastShownDate == null) return true;
        return (new Date().compareTo(new Date(lastShownDate.getTime() +
                settings.getUpdateIntervalMs())) > 0);
    }

    public void pauseAutoReload() {
        if (settings.isApptrSource()) {
            try {
                App.getInstance().getConsentManager().stopFullscreenAutoReload();
            } catch (Exception ignored) {
            }
        }
    }

    public void startAutoReload() {
        if (settings.isApptrSource()) {
            try {
                App.getInstance().getConsentManager().startFullscreenAutoReload();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Loads an AdMob interstitial ad
     */
    public void loadInterstitial() {
        // In AATKit mode nothing is loaded here. A failed load clears any ad loaded earlier.
        if (settings.isApptrSource()) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getResources().getString(R.string.ad_mob_interstitial_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The qualifier is needed because the parameter hides the field.
                        InterstitialManager.this.interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * In AATKit mode it only passes the listener to the consent manager and returns true even if
     * no ad exists; the display happens in showInterstitial. In AdMob mode it returns false when
     * nothing is loaded.
     */
    public boolean show(final AdListener adListener) {
        if (settings.isApptrSource()) {
            App.getInstance().getConsentManager().setListener(adListener);
            return true;
        }
        if (interstitialAd == null) return false;
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // The ad is dropped once shown, so loadInterstitial must run again before the next
                // show.
                interstitialAd = null;
                if (adListener != null) adListener.onAdOpened();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (adListener != null) adListener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failure to show is reported as a close so the caller's flow continues.
                if (adListener != null) adListener.onAdClosed();
            }
        });

        return true;
    }

    /**
     * Shows the interstitial ad
     */
    public void showInterstitial() {
        // Ad-free accounts return before any state changes.
        if (AccountManager.getInstance().isAdFree()) return;
        // showing and the cooldown start are recorded before any display attempt, so they are set
        // even when no ad appears.
        showing = true;
        lastShownDate = new Date();
        if (GlobalActivity.getInstance() != null)
            GlobalActivity.getInstance().applyBlackTheme();

        boolean surl = settings.isApptrSource();
        try {
            if (surl)
                App.getInstance().getConsentManager().showFullscreen();
            else if (interstitialAd != null && GlobalActivity.getInstance() != null) {
                interstitialAd.show(GlobalActivity.getInstance());

            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Does the same as pauseAutoReload.
     */
    public void stopAutoReload() {
        if (settings.isApptrSource()) {
            try {
                App.getInstance().getConsentManager().stopFullscreenAutoReload();
            } catch (Exception ignored) {
            }
        }
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public boolean isAutoLoadEnabled() {
        return autoLoadEnabled;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setAutoLoadEnabled(boolean autoLoadEnabled) {
        this.autoLoadEnabled = autoLoadEnabled;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
