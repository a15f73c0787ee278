// Stand-in for Unity ads' SCAR loaded ad (not served): shows itself over an activity.
package admodel;

import android.app.Activity;

public interface LoadedAd {

    void show(Activity activity);
}
