/*
 * Defines a bidder that has a name and a signals delegate, loads signals, and renders creative
 * markup with extra bid information.
 */
package app.ads.bidding;

import com.melnoto.sdk.RTBDSPDelegate;
import com.melnoto.sdk.protocols.RTBBidderExtraInfo;

public interface SignalsBidder {
    String getBidderName();
    void setSignalsDelegate(RTBDSPDelegate delegate);
    void loadSignals();
    void renderCreative(String markup, RTBBidderExtraInfo extra);
}
