/*
 * Base for the ad adapters: keeps the loaded ads by placement id and shows the one stored for a
 * placement on the UI thread, recording it as the current ad. Loading and initialization are
 * passed to adLoader, which is not assigned in this class, so a subclass must set it before loadAd
 * or initialize is called. Missing ads are reported through errorHandler rather than thrown.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adloader.AdLoader;
import adloader.ResultListener;
import admodel.AdLoadRequest;
import admodel.LoadedAd;

public abstract class ScarAdapterBase implements ScarAdapter {

    /**
     * Receives the NO_AD_ERROR that show raises when no ad is stored for a placement.
     */
    protected AdsErrorHandler<AdsError> errorHandler;
    protected AdLoader adLoader;

    /**
     * Stored ads keyed by placement id. This is a ConcurrentHashMap, so it can be read and written
     * from different threads without extra locking.
     */
    protected Map<String, LoadedAd> loadedAds = new ConcurrentHashMap<>();
    /**
     * The last ad passed to show; it is not cleared here.
     */
    protected LoadedAd currentAd;

    public ScarAdapterBase(
            AdsErrorHandler<AdsError> errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void show(final Activity activity, String adUnitId, String placementId) {
        LoadedAd storedAd = loadedAds.get(placementId);
        // With no stored ad for the placement, a NO_AD_ERROR goes to the handler, nothing is shown
        // and currentAd keeps its previous value.
        if (storedAd == null) {
            errorHandler.handleError(GmaAdsError.noAdError(placementId, adUnitId, "Could not find ad for placement '" + placementId + "'."));
            return;
        }
        // Recorded before the UI-thread post, so currentAd is updated before the ad is actually
        // shown.
        currentAd = storedAd;

        // The lambda captures the local storedAd, so a later show call cannot change which ad this
        // call shows.
        ScarUtils.runOnUiThread(() -> storedAd.show(activity));
    }

    @Override
    public void loadAd(Context context, String placementId, AdLoadRequest adLoadData,
                  ResultListener errorListener) {
        // Loading goes entirely to adLoader; nothing is put into loadedAds here.
        adLoader.load(context, placementId, adLoadData, errorListener);
    }

    @Override
    public void initialize(Context context, boolean testMode, ResultListener errorListener) {
        // Initialization is delegated to adLoader with the same arguments.
        adLoader.initialize(context, testMode, errorListener);
    }
}
