// Stand-in for AATKit's BannerCacheConfiguration (ad mediation SDK, not served).
package com.intentsoftware.addapptr;

public class BannerCacheConfiguration {

    private BannerCache.CacheDelegate delegate;

    public BannerCacheConfiguration(String placementName, int size) {
    }

    public void setDelegate(BannerCache.CacheDelegate delegate) {
        this.delegate = delegate;
    }

    // The placeholder network fills every request, so sizes, retries and extra ads change nothing.
    public void setShouldCacheAdditionalAdAtStart(boolean cacheAdditional) {
    }

    public void setRequestConfiguration(BannerRequest request) {
    }

    public void setRetryInterval(int seconds) {
    }

    BannerCache.CacheDelegate getDelegate() {
        return delegate;
    }
}
