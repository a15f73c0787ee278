// Stand-in for Google Mobile Ads' LoadAdError (AdMob SDK, not served).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
