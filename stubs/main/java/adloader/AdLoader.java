// Stand-in for Unity ads' SCAR ad loader (not served): initializes the ad SDK and loads an ad for a
// placement.
package adloader;

import android.content.Context;

import admodel.AdLoadRequest;

public interface AdLoader {

    void initialize(Context context, boolean testMode, ResultListener listener);

    void load(Context context, String placementId, AdLoadRequest request, ResultListener listener);
}
