/*
 * An AdInfo with only a url, ids and a price; its own mediation, ad-server info and extra
 * parameters are always null.
 */
package ads;

import androidx.annotation.Nullable;

/**
 * The ad of a mediated network that stands in for the ad server's answer: its url, ids and price
 * are the mediated network's own.
 */
public class AdMediation extends AdInfo {
    public AdMediation(@Nullable String adUrl, @Nullable String adId, @Nullable String adUnit, @Nullable Double price) {
        super(adUrl, adId, adUnit, price, null, null, null);
    }
}
