/*
 * Defines an interstitial ad source on top of RTBDSPAdProtocol, with its own delegate type and a
 * show call on an Activity.
 */
package app.ads.bidding;

import android.app.Activity;

import com.melnoto.sdk.protocols.RTBDSPAdProtocol;
import com.melnoto.sdk.protocols.RTBDSPInterstitialDelegate;

public interface InterstitialAdProvider extends RTBDSPAdProtocol {
    void setAdDelegate(RTBDSPInterstitialDelegate delegate);

    boolean show(Activity context);
}
