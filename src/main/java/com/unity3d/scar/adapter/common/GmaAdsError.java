/*
 * Builds the errors the GMA adapter reports: each factory picks a ScarErrorCode, a message and the
 * args handed on to AdsError. The ad-related factories pass placement id, ad unit id and message
 * in that order; the signals error passes only the message. getDomain marks every such error as
 * "GMA".
 */
package com.unity3d.scar.adapter.common;

import admodel.AdMetadata;

/**
 * Error reported by the GMA adapter.
 */
public class GmaAdsError extends AdsError {

    /**
     * Passes a null message; the args go to the superclass as given.
     */
    public GmaAdsError(ScarErrorCode errorCode, Object... args) {
        super(errorCode, null, args);
    }

    public GmaAdsError(ScarErrorCode errorCode,
               String message,
               Object... args
    ) {
        super(errorCode, message, args);
    }

    /**
     * Every error built by this class reports the "GMA" domain.
     */
    @Override
    public String getDomain() {
        return "GMA";
    }

    public static GmaAdsError scarUnsupported(String message) {
        // Only the code and the message are given, so this error carries no args.
        return new GmaAdsError(
                ScarErrorCode.SCAR_UNSUPPORTED,
                message);
    }

    /**
     * The ad must not be null, since its placement and ad unit ids are read directly.
     */
    public static GmaAdsError internalLoadError(
            AdMetadata ad,
            String message) {
        // Args are placement id, ad unit id, then message, so the message appears twice. Keep this
        // order in sync with queryNotFoundError, internalShowError, adNotLoadedError and noAdError.
        return new GmaAdsError(
                ScarErrorCode.INTERNAL_LOAD_ERROR,
                message,
                ad.getPlacementId(),
                ad.getAdUnitId(),
                message);
    }

    public static GmaAdsError queryNotFoundError(
            AdMetadata ad) {
        // For placement "p1" the message reads "Missing queryInfoMetadata for ad p1".
        String message = String.format("Missing queryInfoMetadata for ad %s", ad.getPlacementId());
        return new GmaAdsError(
                ScarErrorCode.QUERY_NOT_FOUND_ERROR,
                message,
                ad.getPlacementId(),
                ad.getAdUnitId(),
                message);
    }

    /**
     * Uses the same placement id, ad unit id, message order as the load errors.
     */
    public static GmaAdsError internalShowError(AdMetadata ad, String message) {
        return new GmaAdsError(
                ScarErrorCode.INTERNAL_SHOW_ERROR,
                message,
                ad.getPlacementId(),
                ad.getAdUnitId(),
                message);
    }

    /**
     * No ad is involved here, so the only arg is the message.
     */
    public static GmaAdsError internalSignalsError(String message) {
        return new GmaAdsError(
                ScarErrorCode.INTERNAL_SIGNALS_ERROR,
                message,
                message);
    }


    public static GmaAdsError adNotLoadedError(AdMetadata baseAd) {
        // For placement "p1" the message reads "Cannot show ad that is not loaded for placement
        // p1".
        String message = String.format("Cannot show ad that is not loaded for placement %s", baseAd.getPlacementId());
        return new GmaAdsError(
                ScarErrorCode.AD_NOT_LOADED_ERROR,
                message,
                baseAd.getPlacementId(),
                baseAd.getAdUnitId(),
                message);
    }

    /**
     * Takes the ids directly because the caller may have no AdMetadata, as when ScarAdapterBase.show
     * finds no stored ad.
     */
    public static GmaAdsError noAdError(String placementId, String adUnitId, String message) {
        // Same args order as the other ad errors, built from the ids the caller passes.
        return new GmaAdsError(
                ScarErrorCode.NO_AD_ERROR,
                message,
                placementId,
                adUnitId,
                message);
    }
}
