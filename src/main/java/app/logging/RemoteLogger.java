/*
 * Sends sampled log entries to an HTTP endpoint as JSON arrays, using OkHttp. A caller first asks
 * createLog for an entry, which is null when the level or sampling rejects it, and then passes
 * that entry to log. log converts the entry with LogFormatter, adds it to pendingLogs and flushes
 * at once. flush moves the whole queue into one POST request with the default and custom headers.
 * A failed network call puts that batch back in the queue for the next flush, while a non-success
 * HTTP response drops it. pendingLogs is guarded by its own monitor. Endpoint, header and date
 * state are guarded by the instance monitor, and the code always takes them in that order.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.support.AdDefaults;
import ad.support.AppContext;

import logger.SdkLogger;
import app.events.EventParam;
import app.logging.LogEntry.LogLevel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class RemoteLogger implements LogSink {
    private static final String TAG = "e";

    private long sendInterval;
    @NonNull
    private String endpoint;
    /**
     * Each map carries a "name" and a "value" key. Entries missing either key, or holding an empty
     * string for either, are skipped when the request is built.
     */
    @Nullable
    private List<Map<String, String>> customHeaders;
    private int infoSamplingRate;
    private int warningSamplingRate;
    private int errorSamplingRate;
    private int debugSamplingRate;
    @NonNull
    private String source;
    @NonNull
    private LogLevel minLevel;
    private SimpleDateFormat dateFormat;
    /**
     * The queue of formatted events waiting to be sent. Every read and write holds its monitor,
     * including the re-queue in the HTTP failure callback, which runs on an OkHttp thread.
     */
    @NonNull
    private final List<JSONObject> pendingLogs = new ArrayList<>();
    @NonNull
    private OkHttpClient httpClient;

    /**
     * Uses the shared client from AppContext; the package-visible constructor below lets a
     * different client be supplied.
     */
    public RemoteLogger(@NonNull String endpoint, @NonNull String source) {
        this(endpoint, source, AppContext.getHttpClient());
    }

    RemoteLogger(@NonNull String endpoint, @NonNull String source, @NonNull OkHttpClient httpClient) {
        this.source = source;
        this.httpClient = httpClient;
        // setDefaults must run before anything logs, because it sets the endpoint, the sampling
        // rates and minLevel that createLog and flush read.
        setDefaults(endpoint);
        initDateFormat();
    }

    private void initDateFormat() {
        // use ISO 8601 time format
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        // Formatting in UTC means the Z pattern always renders the offset as +0000.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Build a request for the list of logs.
     *
     * @param logs the list of logs.
     * @return a request for the list of logs.
     */
    @NonNull
    private synchronized Request buildRequest(List<JSONObject> logs) {
        // Runs under the instance monitor so that the endpoint and customHeaders, which configure
        // and setEndpoint change under the same lock, are read as a consistent pair.
        Request.Builder reqBuilder;
        reqBuilder = new Request.Builder().url(this.endpoint);

        // add headers that are needed all the time
        reqBuilder.addHeader("Content-Type", "application/json");
        reqBuilder.addHeader("Accept", "application/json");

        if (customHeaders != null) {
            // add custom headers
            for (Map<String, String> header : customHeaders) {
                String name = header.get("name");
                String value = header.get("value");
                if (name != null && !name.isEmpty() && value != null && !value.isEmpty()) {
                    reqBuilder.addHeader(name, value);
                }
            }
        }
        // logs.toString() on a list of JSONObjects yields a JSON array text such as [{...},
        // {...}], because each element prints as JSON and the list adds the brackets and commas.
        reqBuilder.method("POST", RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                logs.toString()));
        return reqBuilder.build();
    }

    /**
     * NONE, and any level without a case, gets rate 0, which shouldLog treats as never sending.
     */
    private int samplingRateFor(@NonNull LogLevel level) {
        switch (level) {
            case DEBUG:
                return debugSamplingRate;
            case INFO:
                return infoSamplingRate;
            case WARNING:
                return warningSamplingRate;
            case ERROR:
                return errorSamplingRate;
        }
        return 0;
    }

    /**
     * Returns null when shouldLog rejects the level. Callers must check for that before calling
     * log. The entry records the sampling rate in force when it was created.
     */
    @Nullable
    @Override
    public LogEntry createLog(@Nullable String message, @NonNull LogLevel level, @Nullable String type, @Nullable String url, @Nullable List<EventParam> extras) {
        if (shouldLog(level)) {
            String timestamp = currentTimestamp();
            int samplingRate = samplingRateFor(level);
            return new LogEntry(timestamp, message, source, level, samplingRate, type, url, extras);
        }
        return null;
    }

    @Override
    public void log(@NonNull LogEntry entry, @Nullable List<EventParam> extras) {
        // The entry is formatted and flushed while the queue lock is held. flush takes the same
        // lock again, which works because Java monitors are reentrant.
        synchronized (pendingLogs) {
            JSONObject event = LogFormatter.toJson(entry, extras);
            if (event != null) {
                pendingLogs.add(event);
                flush();
            } else {
                SdkLogger.getInstance().log(TAG, "Unable to create JSON for log " + entry);
            }
        }
    }

    @Override
    public synchronized void setEndpoint(@NonNull String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * A null argument leaves that level's rate unchanged, and negative values are clamped to 0,
     * which disables the level. For example, -5 becomes 0.
     */
    @Override
    public void setSamplingRates(@Nullable Integer debug, @Nullable Integer info, @Nullable Integer warning, @Nullable Integer error) {
        if (debug != null)
            setDebugSamplingRate(Math.max(0, debug));
        if (info != null)
            setInfoSamplingRate(Math.max(0, info));
        if (warning != null)
            setWarningSamplingRate(Math.max(0, warning));
        if (error != null)
            setErrorSamplingRate(Math.max(0, error));
    }

    /**
     * A rate of N keeps roughly one call in N: a random int is kept when it divides evenly by N.
     * With the default info rate of 1000, about 0.1% of info logs pass. A rate of 0 always rejects
     * without drawing a number.
     */
    boolean shouldLog(@NonNull LogLevel level) {
        if (level.getValue() < minLevel.getValue())
            return false;

        int samplingRate = samplingRateFor(level);
        return samplingRate != 0 && new Random().nextInt(Integer.MAX_VALUE) % samplingRate == 0;

    }

    /**
     * Applies a configuration map: "URL", "customHTTPHeaders", "minLogLevel",
     * "sendingLogsInterval" and "samplingRate". A key that is missing or has the wrong type leaves
     * its current value alone.
     */
    public synchronized void configure(@NonNull Map<String, Object> overrides) {
        String endpoint = (String) overrides.get("URL");
        if (endpoint != null && !endpoint.isEmpty()) {
            this.endpoint = endpoint;
        }

        Object headersObj = overrides.get("customHTTPHeaders");
        // A list replaces the current headers entirely. If no element has a non-empty string name
        // and value, customHeaders ends up null and only the two fixed headers are sent.
        if (headersObj instanceof List) {
            customHeaders = null;
            for (Object headerObj : (List) headersObj) {
                if (headerObj instanceof Map) {
                    Object nameObj = ((Map) headerObj).get("name");
                    Object valueObj = ((Map) headerObj).get("value");
                    if (nameObj instanceof String && !((String) nameObj).isEmpty()
                            && valueObj instanceof String && !((String) valueObj).isEmpty()) {
                        if (customHeaders == null) {
                            customHeaders = new ArrayList<>();
                        }

                        HashMap<String, String> header = new HashMap<>();
                        header.put("name", (String) nameObj);
                        header.put("value", (String) valueObj);
                        customHeaders.add(header);
                    }
                }
            }
        }

        Object minLevelObj = overrides.get("minLogLevel");
        if (minLevelObj instanceof String) {
            this.minLevel = LogLevel.fromName((String) minLevelObj);
        }

        // The value is given in seconds and stored in milliseconds, so 30 becomes 30000.
        Object sendIntervalObj = overrides.get("sendingLogsInterval"); // in seconds (not in milliseconds)
        if (sendIntervalObj instanceof Number) {
            this.sendInterval = ((Number) sendIntervalObj).longValue() * 1000L;
        }

        // Rates set here are stored as given via intValue, so 2.7 becomes 2, and they are not
        // clamped the way setSamplingRates clamps them.
        Object samplingRateObj = overrides.get("samplingRate");
        if (samplingRateObj instanceof Map) {
            Object debugSamplingRateObj = ((Map) samplingRateObj).get("debug");
            Object infoSamplingRateObj = ((Map) samplingRateObj).get("info");
            Object warningSamplingRateObj = ((Map) samplingRateObj).get("warning");
            Object errorSamplingRateObj = ((Map) samplingRateObj).get("error");
            if (debugSamplingRateObj instanceof Number) {
                debugSamplingRate = ((Number) debugSamplingRateObj).intValue();
            }
            if (infoSamplingRateObj instanceof Number) {
                infoSamplingRate = ((Number) infoSamplingRateObj).intValue();
            }
            if (warningSamplingRateObj instanceof Number) {
                warningSamplingRate = ((Number) warningSamplingRateObj).intValue();
            }
            if (errorSamplingRateObj instanceof Number) {
                errorSamplingRate = ((Number) errorSamplingRateObj).intValue();
            }
        }
    }

    /**
     * Resets every setting except the HTTP client and the source. The defaults keep warnings and
     * errors 1 in 100, info 1 in 1000 and debug 1 in 10000.
     */
    public void setDefaults(@NonNull String endpoint) {
        this.endpoint = endpoint;
        this.customHeaders = AdDefaults.defaultParameters;
        this.sendInterval = 60 * 1000;

        this.debugSamplingRate = 10000;
        this.infoSamplingRate = 1000;
        this.warningSamplingRate = 100;
        this.errorSamplingRate = 100;
        this.minLevel = AdDefaults.defaultSourceType;
    }

    /**
     * Trigger sending the logs without installing a timer.
     */
    void flush() {
        // An empty queue returns without building a request.
        synchronized (pendingLogs) {
            if (pendingLogs.size() <= 0) { // no logs to send
                return;
            }

            // The queue is copied and then cleared, so logs that arrive during the network call
            // start a new batch instead of being sent twice.
            final List<JSONObject> logs = new ArrayList<>(pendingLogs);
            pendingLogs.clear();
            Request request = buildRequest(logs);
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // The failed batch is appended to the queue, not resent here. It goes out with
                    // the next flush, which happens on the next log call.
                    SdkLogger.getInstance().log(TAG, "logs not sent, retrying...");
                    synchronized (pendingLogs) {
                        pendingLogs.addAll(logs);
                        onLogsSent(false);
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // Any non-2xx response drops the batch for good; only a network failure gets
                    // it re-queued.
                    if (response.isSuccessful()) {
                        SdkLogger.getInstance().log(TAG, "logs sent successfully");
                        onLogsSent(true);
                    } else {
                        SdkLogger.getInstance().log(TAG, "logs not sent, discarding...");
                        onLogsSent(false);
                    }
                    // Closing releases the response body and its connection; any error from the
                    // close is ignored so the callback always completes.
                    try {
                        response.close();
                    } catch (Exception ignore) {
                    }
                }
            });
        }
    }

    /**
     * Synchronized because a SimpleDateFormat instance is not safe for concurrent use.
     */
    @NonNull
    private synchronized String currentTimestamp() {
        return dateFormat.format(new Date());
    }

    /**
     * A hook for subclasses, called on an OkHttp callback thread after each send attempt: true for
     * a 2xx response, false otherwise. On a network failure it runs while the queue lock is held.
     */
    protected void onLogsSent(boolean success) {
    }

    @Override
    public void setMinLevel(@NonNull LogLevel level) {
        minLevel = level;
    }

    void setDebugSamplingRate(int samplingRate) {
        this.debugSamplingRate = samplingRate;
    }

    void setErrorSamplingRate(int samplingRate) {
        this.errorSamplingRate = samplingRate;
    }

    void setInfoSamplingRate(int samplingRate) {
        this.infoSamplingRate = samplingRate;
    }

    void setWarningSamplingRate(int samplingRate) {
        this.warningSamplingRate = samplingRate;
    }
}
