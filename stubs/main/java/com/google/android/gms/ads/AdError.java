// Stand-in for Google Mobile Ads' AdError (AdMob SDK, not served).
package com.google.android.gms.ads;

public class AdError {
}
