package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adloader.AdLoader;
import adloader.ResultListener;
import admodel.AdLoadRequest;
import admodel.LoadedAd;

public abstract class k_2 implements f_2 {

    protected d_2<m_2> d;
    protected AdLoader a;

    /**
     * Stored ads keyed by placement id. This is a ConcurrentHashMap, so it can be read and written
     * from different threads without extra locking.
     */
    protected Map<String, LoadedAd> b = new ConcurrentHashMap<>();
    protected LoadedAd c;

    public k_2(
            d_2<m_2> errorHandler) {
        this.d = errorHandler;
    }

    @Override
    public void d(final Activity activity, String adUnitId, String placementId) {
        LoadedAd storedAd = b.get(placementId);
        // With no stored ad for the placement, a NO_AD_ERROR goes to the handler, nothing is shown
        // and c keeps its previous value.
        if (storedAd == null) {
            d.handleError(b_2.f(placementId, adUnitId, "Could not find ad for placement '" + placementId + "'."));
            return;
        }
        c = storedAd;

        l_2.a(() -> storedAd.show(activity));
    }

    @Override
    public void a(Context context, String placementId, AdLoadRequest adLoadData,
                  ResultListener errorListener) {
        a.load(context, placementId, adLoadData, errorListener);
    }

    @Override
    public void b(Context context, boolean testMode, ResultListener errorListener) {
        a.initialize(context, testMode, errorListener);
    }
}
