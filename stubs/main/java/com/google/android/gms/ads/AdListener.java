// Stand-in for Google Mobile Ads' AdListener (AdMob SDK, not served): ad lifecycle callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
