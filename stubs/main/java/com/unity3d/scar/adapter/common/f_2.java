// Stand-in for Unity ads' (obfuscated) SCAR adapter interface (not served): show a stored ad,
// load an ad for a placement, initialize.
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import adloader.ResultListener;
import admodel.AdLoadRequest;

public interface f_2 {

    void d(Activity activity, String adUnitId, String placementId);

    void a(Context context, String placementId, AdLoadRequest adLoadData, ResultListener errorListener);

    void b(Context context, boolean testMode, ResultListener errorListener);
}
