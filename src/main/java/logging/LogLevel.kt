/*
 * NOTICE shares INFO's logcat priority, so the two differ only in name.
 */
package logging

import android.util.Log

/**
 * Severity of a log line, with the logcat priority it is written at.
 */
enum class LogLevel(val priority: Int) {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    NOTICE(Log.INFO),
    WARNING(Log.WARN),
    ERROR(Log.ERROR)
}
