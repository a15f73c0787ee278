/*
 * Wraps android.util.Log with one fixed tag per instance. A shared default instance serves callers
 * that ask for no tag of their own, and LoggerFactory makes one per class.
 */
package logging;

import android.util.Log;

import androidx.annotation.NonNull;

import com.criteo.publisher.logging.LogMessage;

/**
 * Writes to the Android log under one tag: whole LogMessage entries (at their own level, with their
 * throwable) or plain debug, info, warn and verbose lines.
 */
public class Logger {

  private static final Logger DEFAULT = new Logger("FCM");

  @NonNull
  private final String tag;

  public Logger(@NonNull String tag) {
    this.tag = tag;
  }

  @NonNull
  public static Logger getLogger() {
    return DEFAULT;
  }

  public void log(@NonNull LogMessage logMessage) {
    String message = logMessage.getMessage();
    Throwable throwable = logMessage.getThrowable();
    // A throwable's stack trace goes on the lines after the message, so one logcat entry carries
    // both; without a throwable the message is written as it stands.
    if (throwable != null) {
      message = message + "\n" + Log.getStackTraceString(throwable);
    }
    Log.println(logMessage.getLevel(), tag, message);
  }

  public void debug(String message) {
    Log.d(tag, message);
  }

  public void info(String message) {
    Log.i(tag, message);
  }

  public void warn(String message) {
    Log.w(tag, message);
  }

  public void verbose(String message) {
    Log.v(tag, message);
  }
}
