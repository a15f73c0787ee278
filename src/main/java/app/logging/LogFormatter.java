/*
 * Turns a LogEntry into a JSON object for remote sending, and reports typed errors through a
 * LogReporter. toJson first collects the fixed fields and the entry's own extras into a map, then
 * lays the caller's extras over them. Because puts happen in order, a later key with the same name
 * replaces an earlier one. reportError writes the message to the local SDK log before it hands the
 * report to the reporter.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.support.AppContext;

import logger.SdkLogger;
import app.errors.ErrorType;
import app.events.EventParam;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogFormatter {
    private final static String TAG = "d";

    @Nullable
    public static JSONObject toJson(@NonNull LogEntry log, @Nullable List<EventParam> extras) {
        HashMap<String, Object> fields = buildFields(log);
        try {
            if (extras != null) {
                // These extras go in after buildFields has run, so they override both the fixed
                // fields and the entry's own extras. For example, an extra with key "severity"
                // replaces the level name.
                for (EventParam param : extras) {
                    fields.put(param.getKey(), param.getValue());
                }
            }

            JSONObject event = AppContext.toJsonObject(fields);
            if (event.length() > 0) {
                return event;
            }
        } catch (JSONException ignore) {
        }
        return null;
    }

    @NonNull
    private static HashMap<String, Object> buildFields(@NonNull LogEntry log) {
        // timestamp, samplingRate and severity are always written. message, host and type are
        // written only when non-empty, and secured only when a URL was parsed.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("timestamp", log.getTimestamp());
        if (log.getMessage() != null && !log.getMessage().isEmpty())
            fields.put("message", log.getMessage());
        if (log.getHost() != null && !log.getHost().isEmpty())
            fields.put("host", log.getHost());
        if (log.isSecured() != null)
            fields.put("secured", log.isSecured());
        fields.put("samplingRate", log.getSamplingRate());
        if (log.getType() != null && !log.getType().isEmpty())
            fields.put("type", log.getType());
        fields.put("severity", log.getSeverity());
        if (log.getExtras() != null) {
            for (EventParam param : log.getExtras()) {
                fields.put(param.getKey(), param.getValue());
            }
        }

        return fields;
    }

    /**
     * Nothing happens at all when reporter is null, not even the local log line. A non-empty extra
     * is appended in parentheses: message "Timeout" with extra "5s" becomes "Timeout (5s )". The
     * report always carries a null extras map.
     */
    public static void reportError(@Nullable LogReporter reporter, @NonNull ErrorType info, @Nullable String extra, @Nullable String transactionID) {
        if (reporter != null) {
            String name = info.name();
            String message = info.getMessage();
            if (extra != null && extra.length() > 0) {
                message += " (" + extra + " )";
            }
            SdkLogger.getInstance().log(TAG, message);
            reporter.sendReport(name, message, info.getSeverity(), info.getSamplingRate(), transactionID, null);
        }
    }
}
