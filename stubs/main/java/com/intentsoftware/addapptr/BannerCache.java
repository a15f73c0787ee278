// Stand-in for AATKit's BannerCache (ad mediation SDK, not served): its first banner is ready as
// soon as the main thread runs again, and every consume hands out a fresh 300x250 placeholder ad.
package com.intentsoftware.addapptr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BannerCache {

    public interface CacheDelegate {
        void firstBannerLoaded();
    }

    private final Context context;
    private boolean destroyed;

    BannerCache(Context context, BannerCacheConfiguration configuration) {
        this.context = context;
        if (configuration.getDelegate() != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!destroyed) configuration.getDelegate().firstBannerLoaded();
            });
        }
    }

    public BannerPlacementLayout consume(boolean force) {
        return destroyed ? null : new BannerPlacementLayout(context, 300, 250);
    }

    public void destroy() {
        destroyed = true;
    }
}
