// Stand-in for the VIS.X SDK's (not served) base class of its ad managers, com.zendelia.visx.sdk.VisxAdManager:
// only the members that the inline ad controller overrides.
package com.zendelia.visx.sdk;

import android.view.View;

public abstract class VisxAdManager {
    /** The view that shows the ad. */
    public abstract View b();

    /** Toggles the ad's video. */
    public abstract void c();

    public abstract void d();

    /** Shows the interstitial. */
    public abstract void e();

    /** Releases the manager. */
    public abstract void f();
}
