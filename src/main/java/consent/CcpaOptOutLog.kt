/*
 * Builds the log message that records whether the user opted out under CCPA.
 */
package consent

import com.criteo.publisher.logging.LogMessage

internal object CcpaOptOutLog {
    fun optOutMessage(optedOut: Boolean) =
        LogMessage(message = "CCPA opt-out set: $optedOut")
}
