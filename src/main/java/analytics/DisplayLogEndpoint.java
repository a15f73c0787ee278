/*
 * Sends display-SDK log entries to a remote log intake through the inherited RemoteLogger,
 * wrapping each entry with a description of the ad call and a snapshot of the app, device and
 * consent state. One lazily created instance holds the intake address and the SDK key. sendRequest
 * builds the ad description, collects GPP, TCF and CCPA consent values with defaults when absent,
 * requires the application context, refreshes the shared app config, then builds the device record
 * and hands both to log.
 */
package analytics;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.support.AppContext;
import ad.support.AppDetails;
import ad.support.DeviceTypeProvider;
import ad.support.SdkVersionInfo;
import app.logging.LogEntry;
import app.logging.RemoteLogger;

import config.AppConfig;
import config.SdkInfo;

import sessions.SessionIds;
import ccpa.CcpaData;
import gpp.GppData;
import tcf.TcfData;

import ads.AdCallInfo;
import ads.AdInfo;
import ads.AdRequest2;

import request.BannerRequest2;

import app.events.EventParam;
import records.LogRecord;

import java.util.ArrayList;

public class DisplayLogEndpoint extends RemoteLogger {
    /**
     * Created on the first getInstance call and never reset in this class.
     */
    @Nullable
    private static DisplayLogEndpoint sharedInstance;

    @NonNull
    public static synchronized DisplayLogEndpoint getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new DisplayLogEndpoint(SdkInfo.getInstance().getSdkKey());
        }
        return sharedInstance;
    }

    private DisplayLogEndpoint(@NonNull String apiKey) {
        super(
                "https://http-intake.logs.datadoghq.eu/v1/input/DATADOG_CLIENT_TOKEN?&service=sdk&ddtags=display&ddsource=displaysdk",
                apiKey
        );
    }


    /**
     * Each constant carries the integer code written to the log; NOAD is 0 and UNKNOWN is -1.
     */
    public enum AdSourceType {
        NOAD(0),
        DIRECT(1),
        RTB(2),
        MEDIATION(3),
        BIDDING_WIN(4),
        UNKNOWN(-1);

        private int value;

        AdSourceType(int value) {
            this.value = value;
        }

        @NonNull
        public static AdSourceType fromValue(int value) {
            switch (value) {
                case 0:
                    return NOAD;
                case 1:
                    return DIRECT;
                case 2:
                    return RTB;
                case 3:
                    return MEDIATION;
                case 4:
                    return BIDDING_WIN;
                default:
                    return UNKNOWN;
            }
        }

        public int getValue() {
            return value;
        }
    }


    public void sendRequest(@NonNull LogEntry record,
                            @Nullable AdCallInfo adCallInfo,
                            @Nullable AdRequest2 adRequest,
                            @Nullable AdInfo bidInfo,
                            @NonNull AdSourceType sourceType,
                            boolean rtb, boolean testMode
                            ) {
        // When bidInfo is null the ad id, ad unit and price all go in as null instead of failing.
        BannerRequest2 banner = new BannerRequest2(adCallInfo,
                AppConfig.getSharedInstance().getAppKey(),
                sourceType,
                rtb,
                adRequest,
                bidInfo != null ? bidInfo.getAdId() : null,
                bidInfo != null ? bidInfo.getAdUnit() : null,
                bidInfo != null ? bidInfo.getPrice() : null,
                AppConfig.getSharedInstance().getConsentStatus(),
                testMode
        );

        // Each consent standard starts as an empty string, unknown version and not applicable, and
        // keeps those defaults when the privacy data holds nothing for it.
        String gppData = "";
        String gppApplicableSections = "";
        GppData.Version gppVersion = GppData.Version.GPP_V_UNKNOWN;
        boolean gppApplicable = false;
        GppData gppDataVal = AppConfig.getSharedInstance().getPrivacyData().getGppData();
        if (gppDataVal != null){
            gppData = gppDataVal.getGppString();
            gppApplicableSections = gppDataVal.getApplicableSections();
            gppVersion = gppDataVal.getVersion();
            gppApplicable = gppDataVal.isApplicable();
        }

        String tcfData = "";
        boolean tcfApplicable = false;
        TcfData.Version tcfVersion = TcfData.Version.TCF_VERSION_UNKNOWN;
        TcfData tcfDataVal = AppConfig.getSharedInstance().getPrivacyData().getTcfData();
        if(tcfDataVal != null){
            tcfData = tcfDataVal.getTcfString();
            tcfApplicable = tcfDataVal.isApplicable();
            tcfVersion = tcfDataVal.getVersion();
        }

        String ccpaData = "";
        CcpaData.Version ccpaVersion = CcpaData.Version.CCPA_VERSION_UNKNOWN;
        boolean ccpaApplicable = false;
        CcpaData ccpaDataVal = AppConfig.getSharedInstance().getPrivacyData().getCcpaData();
        if (ccpaDataVal != null){
            ccpaData = ccpaDataVal.getCcpaString();
            ccpaApplicable = ccpaDataVal.isApplicable();
            ccpaVersion = ccpaDataVal.getVersion();
        }

        // Checked after the ad and consent values are read, but still before anything is logged.
        Context context = AppContext.getContext();
        if (context == null) {
            throw new IllegalStateException("Application context is null and was not initialized");
        }

        // Runs before the device record is built, so the tracking flag, region, opt-out and
        // primary/secondary values below are read after the refresh.
        AppConfig.getSharedInstance().refresh();

        // App name, version name, package name and version code come from the same context; model
        // and OS release come from Build.
        LogRecord deviceData = new LogRecord("displaysdk",
                SdkInfo.getInstance().getSdkVersion(),
                3098,
                AppConfig.getSharedInstance().isTrackingEnabled(),
                SdkVersionInfo.getInstance().getVersion(),
                AppDetails.of(context).getAppName(),
                AppDetails.of(context).getVersionName(),
                AppDetails.of(context).getPackageName(),
                Build.MODEL,
                Build.VERSION.RELEASE,
                AppConfig.getSharedInstance().getPrivacyData().getRegion(),
                AppConfig.getSharedInstance().getPrivacyData().isOptedOut(),
                gppData,
                gppApplicableSections,
                gppVersion,
                gppApplicable,
                tcfData,
                tcfApplicable,
                tcfVersion,
                ccpaData,
                ccpaApplicable,
                ccpaVersion,
                SessionIds.getInstance().getSessionId(),
                AppConfig.getSharedInstance().isPrimary() ? LogRecord.Source.PRIMARY : LogRecord.Source.SECONDARY,
                DeviceTypeProvider.INSTANCE.getDeviceType(),
                null,
                null,
                null,
                AppDetails.of(context).getVersionCode());

        // The banner description goes in before the device record, and both travel with the given
        // entry in one log call.
        ArrayList<EventParam> data = new ArrayList<>();

        data.add(banner);
        data.add(deviceData);

        super.log(record, data);
    }
}
