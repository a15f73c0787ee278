/*
 * Keeps the ad call details given at construction and turns them into a fresh map, logged under
 * the key "banner", each time getValue runs. The ad call info and the ad request are only read
 * inside getValue, so their getters are queried at that moment, not when the object is built.
 */
package request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.AdCallInfo;
import ads.AdRequest2;
import analytics.DisplayLogEndpoint.AdSourceType;
import app.events.EventParam;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad call behind a log: placement and url, app key, where the ad came from, the winning ad's
 * id, unit and price, the consent status, and whether the call was rtb and in test mode.
 */
public class BannerRequest2 implements EventParam {
    @Nullable
    private final AdCallInfo adCallInfo;
    @NonNull
    private final String appKey;
    @NonNull
    private final AdSourceType sourceType;
    private final boolean rtb;
    @Nullable
    private final AdRequest2 adRequest;
    @Nullable
    private final String adId;
    @Nullable
    private final String adUnit;
    @Nullable
    private final Double price;
    @Nullable
    private final String consentStatus;
    private final boolean testMode;

    public BannerRequest2(@Nullable AdCallInfo adCallInfo, @NonNull String appKey, @NonNull AdSourceType sourceType, boolean rtb,
                          @Nullable AdRequest2 adRequest, @Nullable String adId, @Nullable String adUnit, @Nullable Double price,
                          @Nullable String consentStatus, boolean testMode) {
        this.adCallInfo = adCallInfo;
        this.appKey = appKey;
        this.sourceType = sourceType;
        this.rtb = rtb;
        this.adRequest = adRequest;
        this.adId = adId;
        this.adUnit = adUnit;
        this.price = price;
        this.consentStatus = consentStatus;
        this.testMode = testMode;
    }

    @NonNull
    @Override
    public String getKey() {
        return "banner";
    }

    @NonNull
    @Override
    public Object getValue() {
        Map<String, Object> value = new HashMap<>();
        // Without ad call info, the four ad call keys are left out of the map altogether. Every
        // key below is always present, possibly with a null value.
        if (adCallInfo != null) {
            value.put("ad_call_url", adCallInfo.getUrl());
            value.put("site_id", adCallInfo.getSiteId());
            value.put("page_id", adCallInfo.getPageId());
            value.put("format_id", adCallInfo.getFormatId());
        }
        value.put("app_key", appKey);
        // The source goes in as sourceType.getValue(), not as the enum itself.
        value.put("source", sourceType.getValue());
        value.put("rtb", rtb);
        // The user id is read from the ad request when there is one and is null otherwise.
        value.put("user_id", adRequest != null ? adRequest.getUserId() : null);
        value.put("ad_id", adId);
        value.put("ad_unit", adUnit);
        // price is a boxed Double and may be null, which is stored as is.
        value.put("price", price);
        value.put("consent_status", consentStatus);
        value.put("test_mode", testMode);
        return value;
    }
}
