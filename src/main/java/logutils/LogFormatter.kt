/*
 * Example: tag "Ad", key "load" and message "failed" start the builder as "Ad load: failed".
 */
package logutils

/**
 * Starts a log message as "[tag] [key]: [message]" in a builder the caller appends details to.
 */
object LogFormatter {
    fun format(tag: String, key: String, message: String): StringBuilder =
        StringBuilder(tag).append(' ').append(key).append(": ").append(message)
}
