/*
 * Immutable description of one served ad, handed around as a whole. Any part may be null, and the
 * object only stores what its constructor received.
 */
package ads;

import androidx.annotation.Nullable;

import java.util.Map;

import server.AdServerInfo;

/**
 * An ad as the ad server answered it: where it comes from, its ids and price, and how it was
 * delivered (mediation, ad server, extra parameters such as "rtb").
 */
public class AdInfo {
    @Nullable
    private final String adUrl;
    @Nullable
    private final String adId;
    @Nullable
    private final String adUnit;
    /**
     * A boxed Double, so a missing price is null and not 0.
     */
    @Nullable
    private final Double price;
    @Nullable
    private final AdMediation mediation;
    @Nullable
    private final AdServerInfo adServerInfo;
    /**
     * The map is stored as passed, not copied, so later changes by its owner show through
     * getExtraParameters.
     */
    @Nullable
    private final Map<String, Object> extraParameters;

    public AdInfo(@Nullable String adUrl, @Nullable String adId, @Nullable String adUnit, @Nullable Double price,
                  @Nullable AdMediation mediation, @Nullable AdServerInfo adServerInfo,
                  @Nullable Map<String, Object> extraParameters) {
        this.adUrl = adUrl;
        this.adId = adId;
        this.adUnit = adUnit;
        this.price = price;
        this.mediation = mediation;
        this.adServerInfo = adServerInfo;
        this.extraParameters = extraParameters;
    }

    @Nullable
    public String getAdUrl() {
        return adUrl;
    }

    @Nullable
    public String getAdId() {
        return adId;
    }

    @Nullable
    public String getAdUnit() {
        return adUnit;
    }

    @Nullable
    public Double getPrice() {
        return price;
    }

    @Nullable
    public AdMediation getMediation() {
        return mediation;
    }

    @Nullable
    public AdServerInfo getAdServerInfo() {
        return adServerInfo;
    }

    @Nullable
    public Map<String, Object> getExtraParameters() {
        return extraParameters;
    }
}
