/*
 * Web view that hosts the ad creative. It turns on JavaScript and binds the bridge at
 * construction, and sends every script call through runScript. It tells the input system when a
 * page element takes text. While attached to a window, it works out the percentage of itself that
 * is visible on every scroll of the view tree and passes it to the registered listeners.
 */
package webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.ViewTreeObserver
import android.webkit.WebView
import app.ads.manager.InlineAdController
import app.mraid.JavaScriptBridge
import listener.VideoProgressListener
import mraid.ViewState
import java.lang.ref.WeakReference

/**
 * The ad's web view: JavaScript on, the MRAID bridge bound as [JavaScriptBridge.NAME], scripts run on
 * the UI thread, and the share of it on screen handed to the progress listeners whenever the page
 * around it scrolls.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor", "JavascriptInterface")
class AdWebView(context: Context, bridge: JavaScriptBridge, manager: InlineAdController) : WebView(context) {
    /**
     * Held weakly so the view does not keep the controller alive.
     */
    val managerRef = WeakReference(manager)
    val listenerRegistry = ListenerRegistry()

    /** The thread of the ad request in flight; stopped when the ad expands. */
    var thread: RequestThread? = null
    private var focusedElementType = ""
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { reportShareOnScreen() }

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(bridge, JavaScriptBridge.NAME)
    }

    fun runScript(script: String) {
        // A WebView must be called on its UI thread, so calls from other threads are posted to the
        // view's queue.
        if (Looper.myLooper() == Looper.getMainLooper()) evaluateJavascript(script, null)
        else post { evaluateJavascript(script, null) }
    }

    fun setState(state: ViewState) = runScript("mraid.setState('$state');")

    /**
     * Single quotes in the message are escaped with a backslash so the message stays inside the
     * JavaScript string: it's becomes it\'s.
     */
    fun reportError(message: String, action: String) =
        runScript("mraid.fireErrorEvent('" + message.replace("'", "\\'") + "', '$action');")

    /** The type of the page element that has the focus ("" for none): one that takes text gets the keyboard. */
    fun setFocusedElementType(type: String) {
        focusedElementType = type
    }

    /**
     * A non-empty focused element type makes the view report itself as a text editor, so an input
     * method can attach.
     */
    override fun onCheckIsTextEditor() = focusedElementType.isNotEmpty() || super.onCheckIsTextEditor()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is added on each attach and removed on detach, so it does not stay on a
        // view tree the view has left.
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onDetachedFromWindow()
    }

    private fun reportShareOnScreen() {
        // Skipped when there are no listeners or the view has no size yet, which also avoids
        // dividing by zero.
        if (listenerRegistry.listeners.isEmpty() || width == 0 || height == 0) return
        val visible = Rect()
        // E.g. a 300x250 view showing 300x125 gives 50.0; a view wholly off screen gives 0.0.
        val share = if (getGlobalVisibleRect(visible)) visible.width() * visible.height() * 100.0 / (width * height) else 0.0
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without a ConcurrentModificationException.
        listenerRegistry.listeners.toList().forEach { it.onProgress(share) }
    }

    class ListenerRegistry {
        val listeners = mutableListOf<VideoProgressListener>()
    }

    /** A request thread; once [isStopped], its answer is dropped. */
    class RequestThread(private val task: RequestThread.() -> Unit) : Thread() {
        /**
         * Volatile, so a stop set on another thread is seen by the running task.
         */
        @Volatile
        var isStopped = false

        /**
         * The task runs with the thread as its receiver, so it can check isStopped itself.
         */
        override fun run() = task()
    }
}
