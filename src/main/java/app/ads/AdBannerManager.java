/*
 * Drives a banner slot and app-open ads for one screen from one of two sources, chosen by
 * settings.isApptrSource(): a BannerPlacementLayout delivered by the consent manager through
 * onBannerReady, or an AdView loaded with an AdRequest. activateBanner or bindBanner stores the
 * AdView and its RelativeLayout container and picks the source; onPause, onResume and destroy then
 * pause, resume or tear down the auto-reload sessions kept by the consent manager. State is shared
 * through three flags: bannerActive decides whether arriving banners are shown, reloadPending
 * records that a banner session was started, and adLoaded records that the AdView was loaded so
 * lifecycle calls touch it. showAppOpenAdIfDue separately shows an app-open ad once the interval
 * from settings has elapsed.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.prefs.AppRepository;

import com.syrovik.app.App;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.intentsoftware.addapptr.BannerPlacementLayout;

import java.util.Date;

import app.util.PlayerViewHelper;
import app.util.Tracer;
import account.AccountManager;

/**
 * Registered with the consent manager as banner listener only in activateBanner's apptr branch,
 * and unregistered by releaseBannerAndStop or by the other branch, so onBannerReady arrives only
 * in between.
 */
public class AdBannerManager implements AdManager.BannerListener {
    /**
     * Package-private so AdBannerSettingsSetter in this package can assign it; every method that
     * reads settings needs it set, either by the injection in the constructor or by that setter.
     */
    AppRepository settings;
    private AdView adView;
    /**
     * Time of the last app-open ad that showAppOpenAdIfDue saw shown; null until then, which makes
     * isAdIntervalElapsed report due.
     */
    private Date lastShownTime;
    /**
     * Cached request shared by loadOrResumeAd and loadAdView; once non-null, loadOrResumeAd
     * resumes the AdView instead of loading it again.
     */
    private AdRequest adRequest;
    private RelativeLayout adContainerView;
    private BannerPlacementLayout currentBanner = null;
    /**
     * Set when startBannerRefresh begins a banner auto-reload session and cleared when onResume or
     * onPause stops it.
     */
    private boolean reloadPending = false;
    /**
     * Set by loadOrResumeAd and cleared by destroyAdView and pauseAdView; onResume and onPause
     * only resume or pause the AdView while it is true.
     */
    private boolean adLoaded = false;
    private long lastRequestTime = 0;
    /**
     * Only activateBanner sets this; onPause and destroy clear it, and showBanner drops any banner
     * delivered while it is false.
     */
    private boolean bannerActive = false;

    // inject je de repo hier
    public AdBannerManager() {
        App.getAppComponent().inject(this);
    }

    /**
     * Returns false whenever test mode is off, true when no app-open ad has been recorded yet, and
     * otherwise true only once now is strictly past lastShownTime plus getUpdateIntervalMs(). For
     * example, shown at 1,000,000 ms with an interval of 60,000 ms, it turns true after 1,060,000
     * ms.
     */
    public boolean isAdIntervalElapsed() {
        if (!settings.isTestMode()) return false;
        if (lastShownTime == null) return true;
        return new Date().compareTo(new Date(lastShownTime.getTime() + settings.getUpdateIntervalMs())) > 0;
    }

    public void showAppOpenAdIfDue() {
        // Skip if interval not elapsed or ads are off for this account
        if (!isAdIntervalElapsed()) return;
        if (AccountManager.getInstance().isAdFree()) return;

        // Skip once while one of the interstitial flags is set
        if (InterstitialManager.getInstance(App.getInstance()).isAutoLoadEnabled()) {
            // Clearing the flag spends the skip: the next call, with the interval still elapsed,
            // goes on to the show step.
            InterstitialManager.getInstance(App.getInstance()).setAutoLoadEnabled(false);
            return;
        }
        if (InterstitialManager.getInstance(App.getInstance()).isShowing()) {
            InterstitialManager.getInstance(App.getInstance()).setShowing(false);
            return;
        }

        if (settings.isApptrSource()) {
            Tracer.trace("Addaptr: app open: SHOW app open ad");
            // lastShownTime moves only when showAppOpen reports a shown ad, so a failed attempt
            // leaves the interval elapsed and the next call tries again.
            boolean shown = App.getInstance().getConsentManager().showAppOpen();
            if (shown) lastShownTime = new Date();
        }
    }

    public void bindBanner(AdView adView1, RelativeLayout view) {
        this.adView = adView1;
        this.adContainerView = view;

        // Both the AdView and its container must be non-null; otherwise the references are stored
        // and nothing else happens.
        if (!isBannerBound()) return;
        updateBannerState();
    }

    private boolean isBannerBound() {
        return adView != null && adContainerView != null;
    }

    /**
     * With the apptr source the AdView is hidden and banner auto-reload starts; otherwise banner
     * auto-reload is stopped and the AdView is loaded or resumed.
     */
    private void updateBannerState() {
        if (settings.isApptrSource()) {
            hideAdView();
            startBannerRefresh();
        } else {
            refreshBanner();
            loadOrResumeAd();
        }
    }

    private void refreshBanner() {
        refreshAdSession(181, true);
    }
    private void hideAdView() {
        if (adView != null) adView.setVisibility(View.GONE);
    }

    /**
     * Does nothing until App reports ads initialized. The first call builds adRequest and loads;
     * later calls see the cached request and only resume. When loadAd or resume throws, the view
     * keeps its current visibility.
     */
    private void loadOrResumeAd() {
        if (adView == null || !App.getInstance().isAdsInitialized()) return;
        adLoaded = true;
        if (adRequest == null) {
            adRequest = new AdRequest.Builder().build();
            try {
                adView.loadAd(adRequest);
            } catch (Exception ignored) {
                return;
            }
        }
        else {
            try {
                adView.resume();
            } catch (Exception ignored) {
                return;
            }
        }
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the given AdView on every call, building the shared adRequest if needed; because that
     * fills the cache, a later loadOrResumeAd resumes its AdView rather than loading it.
     */
    public void loadAdView(AdView adView) {
        if(adView == null) return;

        if (adRequest == null) {
            adRequest = new AdRequest.Builder().build();
        }
        try {
            adView.loadAd(adRequest);
        } catch (Exception ignored) {
            return;
        }
        adView.setVisibility(View.VISIBLE);
    }

    private void startBannerRefresh() {
        if (this.adContainerView == null) return;
        // Set before the session starts so that the next onResume or onPause stops it.
        reloadPending = true;
        beginAdSession(181);
        startAutoReload();
    }

    @Override
    public void onBannerReady(BannerPlacementLayout layout) {
        if (!settings.isApptrSource()) return;
        showBanner(layout);
    }

    private void showBanner(BannerPlacementLayout layout) {
        // Banners arriving after onPause or destroy, or before activateBanner, stop here.
        if (!bannerActive) return;
        if (adContainerView == null || layout == null) return;

        // The container is pinned to its current pixel height before the old banner is removed, so
        // it does not collapse between removal and the new banner's layout; a height of 0, as
        // before the first layout pass, leaves it unpinned.
        int height = adContainerView.getHeight();

        if (height > 0) {
            PlayerViewHelper.setHeightPx(adContainerView, height);
        }

        if (currentBanner != null) {
            destroyLayout(currentBanner);
        }
        currentBanner = layout;
        addLayoutToContainer(layout);
        // Posted so the reset to wrap-content runs after the newly added banner has been laid out.
        adContainerView.post(this::refreshContainer);
    }

    /**
     * Acts only with the apptr source and a non-null target. Takes the banner held by the consent
     * manager, pulls it off any parent and puts it centred in target as its only child; a banner
     * previously shown there is detached and handed back through setCachedBanner.
     */
    public void attachBannerToGroup(ViewGroup target) {
        if (settings.isApptrSource())
        {
            if (target != null) {
                BannerPlacementLayout layout = App.getInstance().getConsentManager().consumeBanner();
                if (layout == null) return;
                layout = detachLayout(layout);
                BannerPlacementLayout current = findBannerChild(target);
                if (current != null && current.hashCode() == layout.hashCode()) {
                    // the group already shows this layout
                    return;
                }
                if (isLayoutAttached(layout)) { return; }

                // All children are removed, so target ends up holding only the new banner.
                target.removeAllViews();
                android.widget.RelativeLayout.LayoutParams params = newLayoutParams();
                target.addView(layout, params);

                if(current != null){
                    App.getInstance().getConsentManager().setCachedBanner(detachLayout(current));
                }
            }
        }
    }

    private boolean isLayoutAttached(BannerPlacementLayout layout) {
        if (layout == null) return false;
        return layout.getParent() != null;
    }

    /**
     * A fresh params object on each call, since a view keeps the params it was added with.
     */
    private android.widget.RelativeLayout.LayoutParams newLayoutParams() {
        android.widget.RelativeLayout.LayoutParams p =
                new android.widget.RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        p.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT, android.widget.RelativeLayout.TRUE);
        return p;
    }

    /**
     * Only the first child is checked; a banner at any other index is not found.
     */
    private BannerPlacementLayout findBannerChild(ViewGroup group) {
        if (group == null || group.getChildCount() == 0) return null;
        View child = group.getChildAt(0);
        if (child instanceof BannerPlacementLayout) return (BannerPlacementLayout) child;
        return null;
    }

    /**
     * Returns its argument so calls can chain; null passes through.
     */
    private BannerPlacementLayout detachLayout(BannerPlacementLayout layout) {
        if (layout == null) return layout;
        android.view.ViewParent parent = layout.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(layout);
        }
        return layout;
    }

    private void addLayoutToContainer(BannerPlacementLayout layout) {
        if (adContainerView == null || layout == null) return;
        android.widget.RelativeLayout.LayoutParams params = newLayoutParams();
        adContainerView.addView(layout, params);
    }

    private void refreshContainer() {
        PlayerViewHelper.setHeightWrap(adContainerView);
    }

    /**
     * Removed from its parent before destroy(); layout must be non-null.
     */
    private void destroyLayout(BannerPlacementLayout layout) {
        if (layout.getParent() != null) {
            ((ViewGroup)layout.getParent()).removeView(layout);
        }
        layout.destroy();
    }

    private void destroyAdView() {
        // Clearing adLoaded keeps onResume and onPause from touching the destroyed view.
        adLoaded = false;
        if (adView != null) {
            adView.destroy();
        }
    }

    private void pauseAdView() {
        adLoaded = false;
        if (adView == null) return;
        adView.pause();
    }

    /**
     * Starts app-open auto-reload only in test mode, for accounts that are not ad-free, and when
     * the consent manager is not already enabled; setting the enabled flag makes a second call a
     * no-op until stopAutoReload clears it.
     */
    public void startAutoReload() {
        if (!settings.isTestMode()) return;
        if (AccountManager.getInstance().isAdFree()) return;
        if (App.getInstance().getConsentManager().isEnabled()) return;
        App.getInstance().getConsentManager().setEnabled(true);
        Tracer.trace("Addaptr: app open ads start auto reload");
        App.getInstance().getConsentManager().startAppOpenAutoReload();
    }

    /**
     * Stops banner auto-reload on the consent manager; refreshBanner, restoreBannerState,
     * releaseBannerAndStop and activateBanner all reach it.
     */
    public void refreshAdSession(int placement, boolean refreshPlacement) {
        App.getInstance().getConsentManager().stopBannerAutoReload();
    }

    /**
     * Exceptions from starting banner auto-reload are swallowed, so startBannerRefresh still goes
     * on to startAutoReload.
     */
    public void beginAdSession(int placement) {
        try {
            App.getInstance().getConsentManager().startBannerAutoReload();
        }
        catch (Exception e) {

        }
    }

    /**
     * Called from onResume when reloadPending is set: clears the flag and stops both banner and
     * app-open auto-reload, swallowing any exception.
     */
    private void restoreBannerState() {
        reloadPending = false;
        try {
            refreshAdSession(181, false);
            stopAutoReload();
        }
        catch (Exception e) {

        }
    }

    private void releaseBannerAndStop() {
        reloadPending = false;
        refreshAdSession(181, true);
        stopAutoReload();
        // Removing the listener and destroying the cache means no further onBannerReady reaches
        // this object.
        App.getInstance().getConsentManager().setBannerListener(null);
        App.getInstance().getConsentManager().destroyBannerCache();
    }

    /**
     * Mirrors startAutoReload: acts only in test mode and while the consent manager is enabled.
     */
    public void stopAutoReload() {
        if (!settings.isTestMode()) return;
        if (!App.getInstance().getConsentManager().isEnabled()) return;
        App.getInstance().getConsentManager().setEnabled(false);
        Tracer.trace("Addaptr: app open ads stop auto reload");
        App.getInstance().getConsentManager().stopAppOpenAutoReload();
    }

    public void onResume() {
        // Nothing happens until bindBanner or activateBanner has stored both views.
        if (!isBannerBound()) return;
        if (reloadPending) {
            restoreBannerState();
        }

        if (adLoaded) {
            adView.resume();
        }
    }

    public void onPause() {
        // Cleared first so showBanner ignores banners that arrive after pausing.
        bannerActive = false;
        if (reloadPending) {
            releaseBannerAndStop();
        }

        if (adLoaded) {
            if (adView != null) adView.pause();
        }
    }

    /**
     * Ends the banner for good: the placement and its cache stop, and the shown banner is destroyed.
     */
    public void destroy() {
        bannerActive = false;
        releaseBannerAndStop();
        if (currentBanner != null) destroyLayout(currentBanner);
        // Nulled so a second destroy() does not destroy the same layout again.
        currentBanner = null;
        destroyAdView();
    }

    /**
     * Unlike bindBanner, stores the views without a null check and loads nothing; it picks the
     * source and, for the apptr source, registers this as banner listener and sets up the banner
     * cache with getTimeoutMs(). bannerActive is set first so banners delivered right after
     * registration are shown.
     */
    public void activateBanner(AdView adView1, RelativeLayout view) {
        bannerActive = true;
        this.adView = adView1;
        this.adContainerView = view;

        if (settings.isApptrSource()) {
            if(adView1 != null) {
                adView1.setVisibility(View.GONE);
            }

            App.getInstance().getConsentManager().setBannerListener(this);
            App.getInstance().getConsentManager().initBannerCache(settings.getTimeoutMs());
        }
        else {
            if(adView1 != null) {
                adView1.setVisibility(View.VISIBLE);
            }

            App.getInstance().getConsentManager().setBannerListener(null);
            App.getInstance().getConsentManager().destroyBannerCache();
            refreshAdSession(181, true);
            stopAutoReload();
        }
    }
}
