/*
 * Writes every log call straight to logcat. log and logRemote use the caller's tag and level,
 * while logAt and logError use the fixed TAG.
 */
package logging

import android.util.Log

/**
 * Log of the inline ad SDK. The ad service's remote log intake is not part of this build, so every
 * category is written to logcat, with the method that logged and the category after the message.
 */
object Logger2 {
    private const val TAG = "VISX_SDK --->"

    fun log(category: LogCategory, tag: String, message: String, level: LogLevel, method: String, manager: Any?) {
        // Example: message "x", method "load" and category CONSOLE give the line "x [load,
        // CONSOLE]".
        Log.println(level.priority, tag, "$message [$method, $category]")
    }

    /**
     * Takes the same path as log.
     */
    fun logRemote(category: LogCategory, tag: String, message: String, level: LogLevel, method: String, manager: Any?) =
        log(category, tag, message, level, method, manager)

    fun logError(message: String) = logAt(message, LogLevel.ERROR)

    fun logAt(message: String, level: LogLevel) {
        Log.println(level.priority, TAG, message)
    }

    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
