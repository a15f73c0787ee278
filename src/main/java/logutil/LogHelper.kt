/*
 * logAt writes consoleMessage under Logger2's fixed tag, and log writes "key: message" under the
 * given tag, marked REMOTE_LOGGING.
 */
package logutil

import logging.LogCategory
import logging.LogLevel
import logging.Logger2

/**
 * Logs a notice twice: the console line under [tag], and "[key]: [message]" to the remote log.
 */
object LogHelper {
    fun log(logger: Logger2, message: String, key: String, tag: String, consoleMessage: String) {
        logger.logAt(consoleMessage, LogLevel.NOTICE)
        logger.log(LogCategory.REMOTE_LOGGING, tag, "$key: $message", LogLevel.NOTICE, "log", null)
    }
}
