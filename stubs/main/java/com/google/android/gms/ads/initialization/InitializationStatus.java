// Stand-in for Google Mobile Ads' InitializationStatus (AdMob SDK, not served): the completed state.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
