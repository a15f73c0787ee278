/*
 * Runs one HTTP request off the caller's thread, retrying once on an I/O error when retry is
 * enabled, and passes the status and body, or the last error, to the ResponseHandler.
 */
package app.network2

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import webview.AdWebView

/**
 * One HTTP exchange of the ad SDK on a thread of its own; the answer (status and body) or the error
 * goes to the response handler. With [retryEnabled], a failed exchange is tried once more.
 */
class HttpConnection(private val handler: BaseNetworkManager.ResponseHandler) {
    enum class HttpMethod { GET, POST }

    var retryEnabled = true

    fun create(method: HttpMethod, url: String, body: String?) {
        val thread = AdWebView.RequestThread {
            // Read when the thread runs, not when create is called: with retry on there are two
            // attempts, so one IOException is retried and a second one goes to onFailure.
            var attempts = if (retryEnabled) 2 else 1
            while (true) {
                try {
                    val (code, text) = exchange(method, url, body)
                    handler.onResponse(this, code, text)
                    break
                } catch (e: IOException) {
                    if (--attempts == 0) {
                        handler.onFailure(this, e)
                        break
                    }
                }
            }
        }
        // The thread is handed to the handler before it starts, so it is recorded before it can
        // answer.
        handler.onStart(thread)
        thread.start()
    }

    private fun exchange(method: HttpMethod, url: String, body: String?): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method.name
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            if (body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            // Statuses of 400 and above are read from the error stream, which may be null; then
            // the body is empty, so a 404 without a body reaches the handler as (404, "").
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            return code to (stream?.bufferedReader()?.use { it.readText() } ?: "")
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val TIMEOUT_MS = 10_000
    }
}
