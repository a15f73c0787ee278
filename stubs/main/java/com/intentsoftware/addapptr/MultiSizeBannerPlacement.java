// Stand-in for AATKit's MultiSizeBannerPlacement (ad mediation SDK, not served): starting the
// reload fills it at once with a 320x53 placeholder banner.
package com.intentsoftware.addapptr;

import android.content.Context;

public class MultiSizeBannerPlacement implements Placement {

    private final Context context;
    private MultiSizeBannerPlacementListener listener;

    MultiSizeBannerPlacement(Context context) {
        this.context = context;
    }

    public void setListener(MultiSizeBannerPlacementListener listener) {
        this.listener = listener;
    }

    public void startAutoReload() {
        if (listener != null) listener.onHaveAdWithBannerView(this, new BannerPlacementLayout(context, 320, 53));
    }

    // Nothing reloads later, so there is nothing to stop.
    public void stopAutoReload() {
    }
}
