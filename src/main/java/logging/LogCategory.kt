/*
 * Logger2.log appends the chosen category to each message it writes.
 */
package logging

/**
 * Where a line of the inline ad SDK's log is meant to go: the console, the ad service's remote log,
 * or both.
 */
enum class LogCategory {
    CONSOLE,
    CONSOLE_REMOTE_LOGGING,
    REMOTE_LOGGING,
    REMOTE_ERROR
}
