// Stand-in for Unity ads' SCAR adapter interface (not served): show a stored ad,
// load an ad for a placement, initialize.
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import adloader.ResultListener;
import admodel.AdLoadRequest;

public interface ScarAdapter {

    void show(Activity activity, String adUnitId, String placementId);

    void loadAd(Context context, String placementId, AdLoadRequest adLoadData, ResultListener errorListener);

    void initialize(Context context, boolean testMode, ResultListener errorListener);
}
