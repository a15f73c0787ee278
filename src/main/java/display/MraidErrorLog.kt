/*
 * Builds the error-level log message, carrying the throwable, for failures while injecting the
 * Mraid file.
 */
package display

import android.util.Log

import com.criteo.publisher.logging.LogMessage

object MraidErrorLog {

    @JvmStatic
    fun fileInjectError(throwable: Throwable): LogMessage =
        LogMessage(
            Log.ERROR,
            "Error during Mraid file inject",
            throwable,
            "onErrorDuringMraidFileInject"
        )
}
