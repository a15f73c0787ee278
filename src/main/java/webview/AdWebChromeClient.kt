/*
 * Sends each console message of the creative's page to the log along with its line number. Error
 * messages are logged as warnings, and all other levels as debug.
 */
package webview

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import app.ads.manager.InlineAdController
import logging.LogCategory
import logging.LogLevel
import logging.Logger2

/**
 * Writes the creative's console messages to the SDK log.
 */
class AdWebChromeClient(private val manager: InlineAdController) : WebChromeClient() {
    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        val level = if (message.messageLevel() == ConsoleMessage.MessageLevel.ERROR) LogLevel.WARNING else LogLevel.DEBUG
        Logger2.log(LogCategory.CONSOLE, "VisxCreative", message.message() + " (line " + message.lineNumber() + ")", level, "onConsoleMessage", manager)
        // Returning true marks the message as handled.
        return true
    }
}
