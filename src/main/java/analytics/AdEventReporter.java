/*
 * Builds ad lifecycle and diagnostic log entries and sends them through the DisplayLogEndpoint
 * singleton. Each reporting method collects EventParam objects, asks the endpoint to create a
 * LogEntry from a message, level, event type and the shared logger config, and sends it only when
 * that entry is non-null. The instance keeps per-ad-call context: startAdCall stores the call,
 * request, ids, test flag and a start time, and reportAdCallResponse consumes that time and clears
 * the call and request. Two timers require call order: startMediaTimer must come before
 * reportMediaInfo, and reportAdShown before reportAdClicked. Most reports prefer caller-supplied
 * call and request objects over the stored ones, and resolveSource decides whether an ad counts as
 * RTB, mediation, direct or unknown.
 */
package analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.HttpSender;
import app.logging.LogEntry;
import app.logging.LogReporter;
import app.logging.RequestCallback;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASNativeAdElement;

import params.ErrorParam;
import app.events.EventParam;
import params.OmidParam;
import params.TimingParam;
import params.VastErrorParam;

import config.AppConfig;

import media.MediaInfoParam;
import media.ServerInfoParam;

import server.AdServerInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.AdCallInfo;
import ads.AdInfo;
import ads.AdMediation;
import ads.AdRequest2;

import analytics.DisplayLogEndpoint.AdSourceType;

/**
 * Specific api for reporting derived from LogReporter
 */
public class AdEventReporter implements HttpSender, RequestCallback, LogReporter {

    /**
     * Request stored by startAdCall. Report methods whose caller passes no request fall back to
     * it, and reportAdCallResponse clears it after sending.
     */
    @Nullable
    private AdRequest2 adRequest;
    /**
     * Call info from the constructor or startAdCall. It is cleared after the ad call response is
     * reported, so later reports pass null here unless the caller supplies a call or startAdCall
     * runs again.
     */
    @Nullable
    private AdCallInfo adCall;
    /**
     * Set by startAdCall and reset by reportAdCallResponse, which returns early while it is null,
     * so each started call produces at most one response report.
     */
    @Nullable
    private Date adCallStartTime;
    /**
     * Set by startMediaTimer and cleared by resetMediaTimer or reportMediaInfo; while null,
     * reportMediaInfo reports nothing.
     */
    @Nullable
    private Date mediaLoadStartTime;
    /**
     * Set by reportAdShown and never cleared here, so each click time is measured from the most
     * recent show, and clicks before any show are not reported.
     */
    @Nullable
    private Date adShownTime;
    /**
     * Stays empty until startAdCall sets it; only reportAdResponseJsonError reads it, placing it
     * in its ErrorParam.
     */
    @NonNull
    private String adId = "";
    /**
     * Like adId, set by startAdCall and read only by reportAdResponseJsonError.
     */
    @NonNull
    private String adType = "";
    /**
     * Taken from startAdCall and forwarded to every sendRequest call in this class; before
     * startAdCall every entry goes out with false.
     */
    private boolean testMode = false;
    /**
     * Fixed at construction. It makes resolveSource return RTB for any non-null ad, controls
     * whether server info is attached, and is forwarded to every sendRequest.
     */
    private boolean rtb;

    /**
     * Non-RTB reporter with no preset call context.
     */
    public AdEventReporter() {
        this(false, null);
    }

    /**
     * Reporter with the given RTB flag and no preset call context.
     */
    public AdEventReporter(boolean isRtb) {
        this(isRtb, null);
    }

    /**
     * Constructor
     * @param adCall ad call info
     */
    public AdEventReporter(boolean isRtb, @Nullable AdCallInfo adCall) {
        // A call passed here gives the interface callbacks and fallback-based reports a call
        // context even before startAdCall runs.
        this.rtb = isRtb;
        this.adCall = adCall;
    }

    @Override
    public void send(@Nullable HttpMethod method) {
        // Reported as a remote configuration error; when a method is given, a space and its
        // toString() are appended to the message.
        String message = "Invalid additional parameters";
        if (method != null) {
            message += (" " + method.toString());
        }
        // This callback and the other interface callbacks below send no ad object and always use
        // the UNKNOWN source, attaching only the stored call and request.
        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog(message, LogEntry.LogLevel.ERROR, "remote_configuration_error", AppConfig.getSharedInstance().getLoggerConfig(), null);
        if (logEntry != null) {
            DisplayLogEndpoint.getInstance().sendRequest(logEntry, adCall, adRequest, null, DisplayLogEndpoint.AdSourceType.UNKNOWN, rtb, testMode);
        }
    }

    @Override
    public void sendReport(@NonNull String eventCode, @NonNull String msg, int vastCode, int errorCode, @Nullable String vastUrl, @Nullable Map<String, Object> params) {
        // The VAST URL, message, both codes and the optional extra map go into one VastErrorParam,
        // and eventCode becomes the log message of a vast_error entry.
        VastErrorParam vastParam = new VastErrorParam(vastUrl, msg, vastCode, errorCode, params);
        List<EventParam> parameter = new ArrayList<>();
        parameter.add(vastParam);

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog(eventCode, LogEntry.LogLevel.ERROR, "vast_error", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            DisplayLogEndpoint.getInstance().sendRequest(logEntry, adCall, adRequest, null, DisplayLogEndpoint.AdSourceType.UNKNOWN, rtb, testMode);
        }
    }

    @Override
    public void onSuccess(@Nullable String eventCode, @Nullable String msg, @NonNull OmidParam.OmidPartner omidPartner) {

        // The success path logs at DEBUG level with only the OmidParam.
        OmidParam omidParam = new OmidParam(eventCode, msg, omidPartner);
        List<EventParam> parameter = new ArrayList<>();
        parameter.add(omidParam);

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Open Measurement ID info", LogEntry.LogLevel.DEBUG, "omid_info", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            DisplayLogEndpoint.getInstance().sendRequest(logEntry, adCall, adRequest, null, DisplayLogEndpoint.AdSourceType.UNKNOWN, rtb, testMode);
        }
    }

    @Override
    public void onFailure(@Nullable Exception error, @Nullable String eventCode, @Nullable String msg, @NonNull OmidParam.OmidPartner omidPartner) {

        // Uses the exception's message when both the exception and its message are non-null,
        // otherwise the literal "Error not defined.".
        String errorMessage = error != null && error.getMessage() != null ? error.getMessage() : "Error not defined.";
        ErrorParam errorParam = new ErrorParam(errorMessage, null, -1, null, null);
        OmidParam omidParam = new OmidParam(eventCode, msg, omidPartner);
        List<EventParam> parameter = new ArrayList<>();
        parameter.add(errorParam);
        // Both params go into one om_api_error entry, the error first and the partner context
        // second.
        parameter.add(omidParam);

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Open Measurement API Error", LogEntry.LogLevel.ERROR, "om_api_error", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            DisplayLogEndpoint.getInstance().sendRequest(logEntry, adCall, adRequest, null, DisplayLogEndpoint.AdSourceType.UNKNOWN, rtb, testMode);
        }
    }

    @Override
    public void cancel() {
        // Logged as the same remote_configuration_error type as send, with a fixed message and no
        // params.
        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Wrong / Missing SiteID", LogEntry.LogLevel.ERROR, "remote_configuration_error", AppConfig.getSharedInstance().getLoggerConfig(), null);
        if (logEntry != null) {
            DisplayLogEndpoint.getInstance().sendRequest(logEntry, adCall, adRequest, null, DisplayLogEndpoint.AdSourceType.UNKNOWN, rtb, testMode);
        }
    }

    /**
     * Report ad call response
     * @param adInfo ad info
     */
    public void reportAdCallResponse(@Nullable AdInfo adInfo, long responseSize, @NonNull DisplayLogEndpoint.AdSourceType adSourceType) {

        // Returns silently when startAdCall was never called or this response was already
        // reported, since the timer is reset below.
        if (adCallStartTime == null) {
            return;
        }

        // Elapsed wall-clock milliseconds since startAdCall; for example a start at 10,000 ms and
        // a response at 10,420 ms give 420.
        long responseTime = new Date().getTime() - adCallStartTime.getTime();

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("response_time", responseTime);
        // -1 means no size is known, so response_size is left out; any other value, including 0,
        // is reported.
        if (responseSize != -1) {
            parameters.put("response_size", responseSize);
        }

        TimingParam timingParam = new TimingParam(parameters);
        List<EventParam> parameter = new ArrayList<>();
        parameter.add(timingParam);

        // rtb parameter
        if (rtb && adInfo != null) {
            // Server info is attached only in RTB mode and only when the ad info carries it.
            AdServerInfo adServerInfo = adInfo.getAdServerInfo();
            if (adServerInfo != null) {
                parameter.add(new ServerInfoParam(adServerInfo.getName(), adServerInfo.getValue()));
            }
        }

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Ad call response", LogEntry.LogLevel.INFO, "ad_call_response", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            // Unlike most reports, the source type comes from the caller instead of resolveSource.
            DisplayLogEndpoint.getInstance().sendRequest(logEntry, adCall, adRequest, adInfo, adSourceType, rtb, testMode);
        }

        // reset ad call attributes
        adCallStartTime = null;
        // Cleared only after the send, which still needs them. Later reports then depend on
        // caller-supplied objects or send null until the next startAdCall.
        adCall = null;
        adRequest = null;
    }

    /**
     * Start AdCall timer
     */
    public void startAdCall(@Nullable AdCallInfo adCall, @Nullable AdRequest2 adRequest, @NonNull String adId, @NonNull String adType, boolean testMode) {
        // Must be called before reportAdCallResponse for a response to be reported. Each call
        // overwrites the previous call context and restarts the timer.
        this.adCallStartTime = new Date();
        this.adCall = adCall;
        this.adRequest = adRequest;
        this.adId = adId;
        this.adType = adType;
        this.testMode = testMode;
    }

    /**
     * Report ad call error (failure)
     * @param exception exception occured during ad call
     * @param currentAdCall ad call info used if current object one is null
     * @param currentAdRequest ad request used if current object one is null
     */
    public void reportAdCallError(@NonNull Exception exception, @Nullable AdCallInfo currentAdCall, @Nullable AdRequest2 currentAdRequest) {

        // exception.toString() gives the class name plus any message, so the error text is never
        // null.
        ErrorParam errorParam = new ErrorParam(exception.toString(), null, null, null, null);
        List<EventParam> parameter = new ArrayList<>();
        parameter.add(errorParam);

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Ad call error", LogEntry.LogLevel.ERROR, "ad_call_error", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            // Values passed by the caller take precedence, and the stored context is used only
            // when they are null.
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    currentAdCall != null ? currentAdCall : adCall,
                    currentAdRequest != null ? currentAdRequest : adRequest,
                    null,
                    DisplayLogEndpoint.AdSourceType.UNKNOWN,
                    rtb,
                    testMode);
        }
    }

    /**
     * Report ad call timeout
     * @param exception exception occured during ad call
     * @param currentAdCall ad call info used if current object one is null
     * @param currentAdRequest ad request used if current object one is null
     */
    public void reportAdCallTimeout(@NonNull Exception exception, @Nullable AdCallInfo currentAdCall, @Nullable AdRequest2 currentAdRequest) {

        // Same payload as reportAdCallError; only the message, the WARNING level and the
        // ad_call_timeout type differ.
        ErrorParam errorParam = new ErrorParam(exception.toString(), null, null, null, null);
        List<EventParam> parameter = new ArrayList<>();
        parameter.add(errorParam);

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Ad call timeout", LogEntry.LogLevel.WARNING, "ad_call_timeout", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    currentAdCall != null ? currentAdCall : adCall,
                    currentAdRequest != null ? currentAdRequest : adRequest,
                    null,
                    DisplayLogEndpoint.AdSourceType.UNKNOWN,
                    rtb,
                    testMode);
        }
    }

    /**
     * Report ad clicked
     * @param currentAdCall ad call info used if current object one is null
     * @param currentAdRequest ad request used if current object one is null
     * @param adObject ad object (SASAdElement or AdInfo)
     */
    public void reportAdClicked(@Nullable AdCallInfo currentAdCall, @Nullable AdRequest2 currentAdRequest, @Nullable AdInfo adObject) {

        // A click is reported only after reportAdShown has recorded a show time.
        if (adShownTime == null) {
            return;
        }

        // When the ad has mediation data, that mediation object is sent in place of the ad itself.
        AdMediation adMediation = adObject != null ? adObject.getMediation(): null;
        DisplayLogEndpoint.AdSourceType adSourceType = resolveSource(adObject);
        // For example, a show at 5,000 ms and a click at 7,500 ms give a click_time of 2,500.
        long clickTime = new Date().getTime() - adShownTime.getTime();

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("click_time", clickTime);

        TimingParam timingParam = new TimingParam(parameters);
        List<EventParam> parameter = new ArrayList<>();
        parameter.add(timingParam);

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Ad clicked", LogEntry.LogLevel.INFO, "ad_clicked", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    currentAdCall != null ? currentAdCall : adCall,
                    currentAdRequest != null ? currentAdRequest : adRequest,
                    adMediation != null ? adMediation : adObject,
                    adSourceType,
                    rtb,
                    testMode);
        }
    }

    /**
     * Report ad loading error (failure)
     * @param exception exception occured during ad load
     * @param currentAdRequest ad request used if current object one is null
     * @param adObject ad object (SASAdElement or AdInfo)
     * @param mediaInfoParam MediaInfoParam object
     */
    public void reportAdLoadingError(@NonNull Exception exception, @Nullable AdRequest2 currentAdRequest, @Nullable SASAdElement adObject, @Nullable MediaInfoParam mediaInfoParam) {

        // The ad URL of the element, if any, is stored as the error's source.
        String adSource = adObject != null ? adObject.getAdUrl() : null;
        ErrorParam errorParam = new ErrorParam(exception.toString(), adSource, null, null, null);
        List<EventParam> parameter = new ArrayList<>();
        parameter.add(errorParam);

        // add media info
        if (mediaInfoParam != null) {
            parameter.add(mediaInfoParam);
        }

        AdMediation adMediation = null;
        // SASAdElement is passed where resolveSource takes an AdInfo, so its mediation, server
        // info and extra parameters are read the same way.
        DisplayLogEndpoint.AdSourceType adSourceType = resolveSource(adObject);

        if (adObject != null) {
            // A mediated ad sends its mediation object in place of the element. An RTB ad may
            // contribute server info, and a DIRECT or UNKNOWN ad adds nothing.
            switch (adSourceType) {
                case MEDIATION:
                    adMediation = adObject.getMediation();
                    break;
                case RTB:
                    // An RTB source with the rtb flag off can only come from the "rtb" extra
                    // parameter, and in that case no server info is attached.
                    if (rtb) {
                        AdServerInfo adServerInfo = adObject.getAdServerInfo();
                        if (adServerInfo != null) {
                            parameter.add(new ServerInfoParam(adServerInfo.getName(), adServerInfo.getValue()));
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Ad loading error", LogEntry.LogLevel.ERROR, "ad_loading_error", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            // Only the stored call is used here; the method takes no call argument.
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    adCall,
                    currentAdRequest != null ? currentAdRequest : adRequest,
                    adMediation != null ? adMediation : adObject,
                    adSourceType,
                    rtb,
                    testMode);
        }
    }

    /**
     * Report ad loading success
     * @param currentAdRequest ad request used if current object one is null
     * @param adObject ad object (SASAdElement or AdInfo)
     */
    public void reportAdLoadingSuccess(@NonNull AdRequest2 currentAdRequest, @Nullable SASAdElement adObject) {

        // Same classification as reportAdLoadingError, but the parameter list starts empty and may
        // be sent empty for direct or mediated ads.
        AdMediation adMediation = null;
        DisplayLogEndpoint.AdSourceType adSourceType = resolveSource(adObject);
        List<EventParam> parameter = new ArrayList<>();

        if (adObject != null) {
            switch (adSourceType) {
                case MEDIATION:
                    adMediation = adObject.getMediation();
                    break;
                case RTB:
                    if (rtb) {
                        AdServerInfo adServerInfo = adObject.getAdServerInfo();
                        if (adServerInfo != null) {
                            parameter.add(new ServerInfoParam(adServerInfo.getName(), adServerInfo.getValue()));
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // reportNativeAdLoadingSuccess logs under this same message and event type.
        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Ad loading success", LogEntry.LogLevel.INFO, "ad_loading_success", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    adCall,
                    currentAdRequest != null ? currentAdRequest : adRequest,
                    adMediation != null ? adMediation : adObject,
                    adSourceType,
                    rtb,
                    testMode);
        }
    }

    /**
     * Report ad loading timeout
     * @param exception exception occured during ad load timeout event
     * @param currentAdCall ad call used if current object one is null
     * @param currentAdRequest ad request used if current object one is null
     * @param adInfo ad object (AdInfo)
     * @param adSourceType ad source type
     */
    public void reportAdLoadingTimeout(@NonNull Exception exception, @Nullable AdCallInfo currentAdCall, @Nullable AdRequest2 currentAdRequest, @Nullable AdInfo adInfo, @Nullable MediaInfoParam mediaInfoParam, @Nullable DisplayLogEndpoint.AdSourceType adSourceType) {

        String adSource = adInfo != null ? adInfo.getAdUrl() : null;
        // The configured ad loading timeout is recorded in the ErrorParam next to the exception
        // text and ad URL.
        ErrorParam errorParam = new ErrorParam(exception.toString(), adSource, AppConfig.getSharedInstance().getAdLoadingTimeout(), null, null);
        List<EventParam> parameter = new ArrayList<>();
        parameter.add(errorParam);

        // add media info
        if (mediaInfoParam != null) {
            parameter.add(mediaInfoParam);
        }

        // The caller's source type, which may be null, is kept unless RTB mode is on and an ad is
        // given; then RTB replaces it.
        AdSourceType adSource2 = adSourceType;
        if (rtb && adInfo != null) {
            adSource2 = AdSourceType.RTB;
            AdServerInfo adServerInfo = adInfo.getAdServerInfo();
            if (adServerInfo != null) {
                parameter.add(new ServerInfoParam(adServerInfo.getName(), adServerInfo.getValue()));
            }
        }

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Ad loading timeout", LogEntry.LogLevel.WARNING, "ad_loading_timeout", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            // The ad info is sent as given, without swapping in mediation data.
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    currentAdCall != null ? currentAdCall : adCall,
                    currentAdRequest != null ? currentAdRequest : adRequest,
                    adInfo,
                    adSource2,
                    rtb,
                    testMode);
        }
    }

    /**
     * Report ad shown
     * @param currentAdCall ad call info used if current object one is null
     * @param currentAdRequest ad request used if current object one is null
     * @param adObject ad object (SASAdElement or AdInfo)
     */
    public void reportAdShown(@Nullable AdCallInfo currentAdCall, @Nullable AdRequest2 currentAdRequest, @Nullable AdInfo adObject) {

        // The show time is recorded before the entry is built, so reportAdClicked can report
        // clicks even when no entry is created for this show.
        adShownTime = new Date();
        AdMediation adMediation = adObject != null ? adObject.getMediation() : null;
        DisplayLogEndpoint.AdSourceType adSourceType = resolveSource(adObject);

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Ad shown", LogEntry.LogLevel.INFO, "ad_shown", AppConfig.getSharedInstance().getLoggerConfig(), null);
        if (logEntry != null) {
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    currentAdCall != null ? currentAdCall : adCall,
                    currentAdRequest != null ? currentAdRequest : adRequest,
                    adMediation != null ? adMediation : adObject,
                    adSourceType,
                    rtb,
                    testMode);
        }

    }

    /**
     * Report autoredirect error
     * @param currentAdCall ad call info used if current object one is null
     * @param currentAdRequest ad request used if current object one is null
     * @param adObject ad object (SASAdElement)
     */
    public void reportAutoredirect(@Nullable AdCallInfo currentAdCall, @Nullable AdRequest2 currentAdRequest, @Nullable SASAdElement adObject) {

        String adUrl = null;
        if (adObject != null) {
            // Uses p() when it returns non-null, otherwise z(); with no element the URL stays
            // null.
            adUrl = adObject.p() != null ? adObject.p() : adObject.z();
        }
        ErrorParam errorParam = new ErrorParam("Autoredirect detected.", adUrl, null, null, null);
        List<EventParam> parameter = new ArrayList<>();
        parameter.add(errorParam);

        AdMediation adMediation = adObject != null ? adObject.getMediation(): null;

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Autoredirect detected", LogEntry.LogLevel.WARNING, "quality_autoredirect_detected", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            // This report passes the caller's call and request directly, without falling back to
            // the stored ones, and always uses the UNKNOWN source.
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    currentAdCall,
                    currentAdRequest,
                    adMediation != null ? adMediation : adObject,
                    AdSourceType.UNKNOWN,
                    rtb,
                    testMode);
        }
    }

    /**
     * Report ad response format error
     * @param exception exception occured during ad response format
     * @param currentAdRequest ad request used if current object one is null
     * @param adInfo ad info object
     * @param schemeUrl url used if adInfo is null
     */
    public void reportAdResponseFormatError(@NonNull Exception exception, @Nullable AdRequest2 currentAdRequest, @Nullable AdInfo adInfo, @NonNull DisplayLogEndpoint.AdSourceType adSource, @Nullable String schemeUrl) {

        // The ad info's URL is preferred; schemeUrl is used only when no ad info is given.
        String adUrl = null;
        if (adInfo != null) {
            adUrl = adInfo.getAdUrl();
        }
        else {
            adUrl = schemeUrl;
        }
        ErrorParam errorParam = new ErrorParam(exception.toString(), adUrl, null, null, null);
        List<EventParam> parameter = new ArrayList<>();
        parameter.add(errorParam);

        // The caller's source type stands unless RTB mode is on and ad info exists, in which case
        // RTB overrides it.
        AdSourceType adSourceType = adSource;
        if (rtb && adInfo != null) {
            adSourceType = AdSourceType.RTB;
            AdServerInfo adServerInfo = adInfo.getAdServerInfo();
            if (adServerInfo != null) {
                parameter.add(new ServerInfoParam(adServerInfo.getName(), adServerInfo.getValue()));
            }
        }

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Ad response invalid format error", LogEntry.LogLevel.ERROR, "ad_response_invalid_format_error", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            // Only the stored call is sent, since this method takes no call argument.
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    adCall,
                    currentAdRequest != null ? currentAdRequest : adRequest,
                    adInfo,
                    adSourceType,
                    rtb,
                    testMode);
        }
    }

    /**
     * Report ad response JSON error (failure)
     * @param exception exception occured during ad load
     * @param currentAdCall ad call info used if current object one is null
     * @param currentAdRequest ad request used if current object one is null
     * @param adInfo ad info object
     */
    public void reportAdResponseJsonError(@NonNull Exception exception, @Nullable AdCallInfo currentAdCall, @Nullable AdRequest2 currentAdRequest, @Nullable AdInfo adInfo, @Nullable String schemeUrl) {

        String adUrl = null;
        if (adInfo != null) {
            adUrl = adInfo.getAdUrl();
        }
        else {
            adUrl = schemeUrl;
        }
        // Only this report includes the ad id and type stored by startAdCall; before that call
        // both are empty strings.
        ErrorParam errorParam = new ErrorParam(exception.toString(), adUrl, null, adId, adType);
        List<EventParam> parameter = new ArrayList<>();
        parameter.add(errorParam);

        if (rtb && adInfo != null) {
            AdServerInfo adServerInfo = adInfo.getAdServerInfo();
            if (adServerInfo != null) {
                parameter.add(new ServerInfoParam(adServerInfo.getName(), adServerInfo.getValue()));
            }
        }

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Ad response JSON parsing error", LogEntry.LogLevel.ERROR, "ad_response_json_parsing_error", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            // The source stays UNKNOWN even in RTB mode, although server info may be attached
            // above.
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    currentAdCall != null ? currentAdCall : adCall,
                    currentAdRequest != null ? currentAdRequest : adRequest,
                    adInfo,
                    AdSourceType.UNKNOWN,
                    rtb,
                    testMode);
        }
    }

    /**
     * Report feature usage
     * @param feature used mraid feature
     * @param currentAdCall ad call info used if current object one is null
     * @param currentAdRequest ad request used if current object one is null
     * @param adObject ad object (SASAdElement)
     */
    public void reportMraidFeature(@Nullable String feature, @Nullable AdCallInfo currentAdCall, @Nullable AdRequest2 currentAdRequest, @Nullable SASAdElement adObject) {
        // The text from p() is reported as ad_markup; with no element the literal "no data" is
        // used.
        String adMarkup = adObject != null ? adObject.p() : "no data";

        HashMap<String, Object> parameters = new HashMap<>();
        // The markup goes into a TimingParam map under the ad_markup key.
        parameters.put("ad_markup", adMarkup);
        TimingParam timingParam = new TimingParam(parameters);
        List<EventParam> parameter = new ArrayList<>();
        parameter.add(timingParam);

        // String concatenation turns a null feature into the text "null" in the message.
        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("MRAID feature used : " + feature, LogEntry.LogLevel.DEBUG, "mraid_feature_used", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    currentAdCall != null ? currentAdCall : adCall,
                    currentAdRequest != null ? currentAdRequest : adRequest,
                    adObject,
                    AdSourceType.UNKNOWN,
                    rtb,
                    testMode);
        }
    }

    /**
     * Report mediation error
     * @param exception exception occured on mediation
     * @param currentAdCall ad call info
     * @param currentAdRequest ad request
     * @param adInfo ad info error occurred on
     */
    public void reportMediationError(@NonNull Exception exception, @Nullable AdCallInfo currentAdCall, @Nullable AdRequest2 currentAdRequest, @Nullable AdInfo adInfo) {

        String adSource = adInfo != null ? adInfo.getAdUrl() : null;
        // An exception without a message gives an empty error text.
        String message = exception.getMessage() != null ? exception.getMessage() : "";

        ErrorParam errorParam = new ErrorParam(message, adSource, null, null, null);
        List<EventParam> parameter = new ArrayList<>();
        parameter.add(errorParam);

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Ad mediation error", LogEntry.LogLevel.ERROR, "ad_mediation_error", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            // The source is fixed to MEDIATION and the ad info is sent as given.
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    currentAdCall != null ? currentAdCall : adCall,
                    currentAdRequest != null ? currentAdRequest : adRequest,
                    adInfo,
                    AdSourceType.MEDIATION,
                    rtb,
                    testMode);
        }
    }

    /**
     * Report native ad loading success
     * @param currentAdRequest ad request used if current object one is null
     * @param adObject ad object (SASNativeAdElement)
     */
    public void reportNativeAdLoadingSuccess(@NonNull AdRequest2 currentAdRequest, @Nullable SASNativeAdElement adObject) {

        // Only mediation is handled here; unlike reportAdLoadingSuccess, an RTB native ad gets no
        // server info.
        AdMediation adMediation = null;
        DisplayLogEndpoint.AdSourceType adSourceType = resolveSource(adObject);

        if (adObject != null) {
            if (adSourceType == DisplayLogEndpoint.AdSourceType.MEDIATION) {
                adMediation = adObject.getMediation();
            }
        }

        // Always sent with an empty parameter list.
        List<EventParam> parameter = new ArrayList<EventParam>();

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Ad loading success", LogEntry.LogLevel.INFO, "ad_loading_success", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    adCall,
                    currentAdRequest != null ? currentAdRequest : adRequest,
                    adMediation != null ? adMediation : adObject,
                    adSourceType,
                    rtb,
                    testMode);
        }
    }

    /**
     * Report unsupported deeplink error
     * @param currentAdCall ad call info used if current object one is null
     * @param currentAdRequest ad request used if current object one is null
     * @param adObject ad object (SASAdElement or AdInfo)
     */
    public void reportUnsupportedDeeplink(@Nullable AdCallInfo currentAdCall, @Nullable AdRequest2 currentAdRequest, @Nullable AdInfo adObject) {

        // A mediated ad sends its mediation object instead of the ad, and the source is always
        // UNKNOWN.
        AdMediation adMediation = adObject != null ? adObject.getMediation() : null;

        // INFO-level quality entry with no params.
        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Unsupported deeplink detected", LogEntry.LogLevel.INFO, "quality_unsupported_deeplink_detected", AppConfig.getSharedInstance().getLoggerConfig(), null);
        if (logEntry != null) {
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    currentAdCall != null ? currentAdCall : adCall,
                    currentAdRequest != null ? currentAdRequest : adRequest,
                    adMediation != null ? adMediation : adObject,
                    AdSourceType.UNKNOWN,
                    rtb,
                    testMode);
        }

    }

    /**
     * Report standard media info when creating ad view
     * @param adInfo ad info
     * @param mediaFormat media format
     * @param mediaSource media source
     * @param mediaUrl media url
     * @param portraitMediaWidth portrait media width
     * @param portraitMediaHeight portrait media height
     * @param landscapeMediaWidth landscape media width
     * @param landscapeMediaHeight landscape media height
     * @param vastReadyTime vast loading duration
     * @param networkTrackers network trackers list
     * @param selectableLinks list of selectable regions
     */
    public void reportMediaInfo(@Nullable SASAdElement adInfo, @NonNull MediaInfoParam.MediaFormat mediaFormat, @NonNull MediaInfoParam.MediaSource mediaSource, @NonNull String mediaUrl, long portraitMediaWidth, long portraitMediaHeight, long landscapeMediaWidth, long landscapeMediaHeight, long vastReadyTime, @Nullable List<String> networkTrackers, @Nullable List<String> selectableLinks) {

        // Without a prior startMediaTimer, or after a reset or an earlier report, nothing is
        // reported.
        if (mediaLoadStartTime == null) {
            return;
        }

        // For example, a timer started at 3,000 ms and a report at 4,200 ms give 1,200 ms of media
        // loading time.
        long videoLoadingTime = new Date().getTime() - mediaLoadStartTime.getTime();
        // The timer is cleared before anything is sent, so a second reportMediaInfo without a new
        // startMediaTimer returns at the null check above.
        mediaLoadStartTime = null;

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("media_loading_time", videoLoadingTime);
        // Only a positive VAST duration is included; 0 or negative values are left out.
        if (vastReadyTime > 0) {
            parameters.put("vast_loading_time", vastReadyTime);
        }

        TimingParam timingParam = new TimingParam(parameters);
        MediaInfoParam mediaInfoParam = new MediaInfoParam(mediaFormat, mediaSource, mediaUrl, portraitMediaWidth, portraitMediaHeight, landscapeMediaWidth, landscapeMediaHeight, networkTrackers, selectableLinks);

        List<EventParam> parameter = new ArrayList<>();
        parameter.add(timingParam);
        parameter.add(mediaInfoParam);

        AdMediation adMediation = null;
        DisplayLogEndpoint.AdSourceType adSourceType = resolveSource(adInfo);

        // Classifies the ad the same way as reportAdLoadingError, substituting mediation data or
        // attaching RTB server info.
        if (adInfo != null) {
            switch (adSourceType) {
                case MEDIATION:
                    adMediation = adInfo.getMediation();
                    break;
                case RTB:
                    if (rtb) {
                        AdServerInfo adServerInfo = adInfo.getAdServerInfo();
                        if (adServerInfo != null) {
                            parameter.add(new ServerInfoParam(adServerInfo.getName(), adServerInfo.getValue()));
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        LogEntry logEntry = DisplayLogEndpoint.getInstance().createLog("Media info", LogEntry.LogLevel.INFO, "media_info", AppConfig.getSharedInstance().getLoggerConfig(), parameter);
        if (logEntry != null) {
            // Uses only the stored call and request; this method offers no caller overrides.
            DisplayLogEndpoint.getInstance().sendRequest(
                    logEntry,
                    adCall,
                    adRequest,
                    adMediation != null ? adMediation : adInfo,
                    adSourceType,
                    rtb,
                    testMode);
        }
    }

    /**
     * Start media timer
     */
    public void startMediaTimer() {
        // Starts or restarts the media timer, so a second call before reportMediaInfo moves the
        // start point.
        mediaLoadStartTime = new Date();
    }

    /**
     * Reset media timer
     */
    public void resetMediaTimer() {
        // Drops a pending start, so the next reportMediaInfo reports nothing until startMediaTimer
        // runs again.
        mediaLoadStartTime = null;
    }

    // helper
    /**
     * Helper used to determine ad source.
     * @return ad source type
     */
    private DisplayLogEndpoint.AdSourceType resolveSource(@Nullable AdInfo adObject) {
        // Checks are ordered. A null ad is UNKNOWN. With the rtb flag on, any ad is RTB. Otherwise
        // mediation data makes it MEDIATION, a non-null "rtb" extra parameter makes it RTB, and
        // anything else is DIRECT. For example, with rtb false, a mediated ad is MEDIATION even if
        // it carries the "rtb" extra.
        DisplayLogEndpoint.AdSourceType adSourceType = DisplayLogEndpoint.AdSourceType.UNKNOWN;

        if (rtb && adObject != null) {
            adSourceType = AdSourceType.RTB;
        }
        else if (adObject != null && adObject.getMediation() != null) {
            adSourceType = DisplayLogEndpoint.AdSourceType.MEDIATION;
        }
        else if (adObject != null) {
            adSourceType = DisplayLogEndpoint.AdSourceType.DIRECT;
            if (adObject.getExtraParameters() != null && adObject.getExtraParameters().get("rtb") != null) {
                adSourceType = AdSourceType.RTB;
            }
        }

        return adSourceType;
    }
}
