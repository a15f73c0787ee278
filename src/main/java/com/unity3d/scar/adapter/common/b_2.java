package com.unity3d.scar.adapter.common;

import admodel.AdMetadata;

/**
 * Error reported by the GMA adapter.
 */
public class b_2 extends m_2 {

    /**
     * Passes a null message; the args go to the superclass as given.
     */
    public b_2(c_2 errorCode, Object... args) {
        super(errorCode, null, args);
    }

    public b_2(c_2 errorCode,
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

    public static b_2 b(String message) {
        return new b_2(
                c_2.SCAR_UNSUPPORTED,
                message);
    }

    public static b_2 c(
            AdMetadata ad,
            String message) {
        // Args are placement id, ad unit id, then message, so the message appears twice. Keep this
        // order in sync with g, d, a and f.
        return new b_2(
                c_2.INTERNAL_LOAD_ERROR,
                message,
                ad.getPlacementId(),
                ad.getAdUnitId(),
                message);
    }

    public static b_2 g(
            AdMetadata ad) {
        // For placement "p1" the message reads "Missing queryInfoMetadata for ad p1".
        String message = String.format("Missing queryInfoMetadata for ad %s", ad.getPlacementId());
        return new b_2(
                c_2.QUERY_NOT_FOUND_ERROR,
                message,
                ad.getPlacementId(),
                ad.getAdUnitId(),
                message);
    }

    public static b_2 d(AdMetadata ad, String message) {
        return new b_2(
                c_2.INTERNAL_SHOW_ERROR,
                message,
                ad.getPlacementId(),
                ad.getAdUnitId(),
                message);
    }

    /**
     * No ad is involved here, so the only arg is the message.
     */
    public static b_2 e(String message) {
        return new b_2(
                c_2.INTERNAL_SIGNALS_ERROR,
                message,
                message);
    }


    public static b_2 a(AdMetadata baseAd) {
        String message = String.format("Cannot show ad that is not loaded for placement %s", baseAd.getPlacementId());
        return new b_2(
                c_2.AD_NOT_LOADED_ERROR,
                message,
                baseAd.getPlacementId(),
                baseAd.getAdUnitId(),
                message);
    }

    /**
     * Takes the ids directly because the caller may have no AdMetadata, as when k_2.d finds no
     * stored ad.
     */
    public static b_2 f(String placementId, String adUnitId, String message) {
        return new b_2(
                c_2.NO_AD_ERROR,
                message,
                placementId,
                adUnitId,
                message);
    }
}
