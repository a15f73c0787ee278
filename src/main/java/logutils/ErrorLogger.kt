/*
 * The console line is a warning under the given tag; the keyed copy is logged at ERROR level,
 * marked REMOTE_ERROR, with method "log".
 */
package logutils

import logging.LogCategory
import logging.LogLevel
import logging.Logger2

/**
 * Logs a failure twice: the console line under [tag], and "[key]: [message]" as a remote error.
 */
object ErrorLogger {
    fun log(logger: Logger2, message: String, key: String, tag: String, consoleMessage: String) {
        logger.warn(tag, consoleMessage)
        logger.log(LogCategory.REMOTE_ERROR, tag, "$key: $message", LogLevel.ERROR, "log", null)
    }
}
