/*
 * Defines a banner ad source on top of RTBDSPAdProtocol: it supplies its view, accepts a banner
 * delegate and takes a requested size.
 */
package app.ads.bidding;

import android.util.Size;
import android.view.View;

import com.melnoto.sdk.protocols.RTBDSPAdProtocol;
import com.melnoto.sdk.protocols.RTBDSPBannerDelegate;

public interface BannerAdProvider extends RTBDSPAdProtocol {
    View getBannerView();

    void setAdDelegate(RTBDSPBannerDelegate delegate);

    void setBannerSize(Size size);
}
