/*
 * Manages one ad placement, inline or interstitial, from identity lookup and the ad request
 * through rendering and teardown. loadAd picks an ID source (the Play Services ad ID, a stored
 * first-party ID, or PersonalDataProvider); the stored-ID path calls initAdView directly, which
 * builds a fresh JavaScriptBridge and AdWebView and posts a ServerRequestTask through
 * scheduleRefresh. setupAdView later loads the markup into that web view, and buildInitJs produces
 * the MRAID environment script for the page. applyEffect sets placementEffect and the sticky or
 * understitial flags, which initUnderstitial and onProgress read to attach scroll listeners or
 * switch to sticky display. f stops timers, sessions, observers and views, and also clears shared
 * static state in SettingsObserver, SdkRuntimeState and UnderstitialHandler.
 */
package app.ads.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.view.View
import android.webkit.WebView
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.mraid.JavaScriptBridge
import app.mraid.SdkRuntimeState
import app.network2.BaseNetworkManager
import app.network2.HttpConnection
import app.network2.ServerRequestTask

import ad.container.AdViewContainer
import ad.container.BrandingContainerView
import ad.container.ContainerCallbackImpl

import controls.AdStateTracker
import controls.ButtonFactory
import common.AdProperties
import common.NumberParser
import common.UuidGenerator
import common.ViewportState
import config.ModalFlagsHelper
import viewutil.DisplayUtils
import layout.LayoutUtils
import features.FeatureSupport
import identity.FirstPartyIdManager
import identity.GmsAdIdProvider
import identity.PersonalDataProvider
import interstitial.InterstitialController
import listener.VideoProgressListener
import logging.LogCategory
import logging.LogLevel
import logging.LogSettings
import logging.Logger2
import markup.WebViewUtils
import model.AdMode
import model.RenderMode
import observer.OrientationLock
import observer.SettingsObserver
import orientation.OrientationController
import params.ParamKeys
import params.ParamProvider
import adview.AppCompatScrollView
import state.AdSize2
import mraid.ViewState
import tracking.AdContentHandler
import util.FieldPair
import viewscroll.RecyclerScrollListener
import viewscroll.RefreshTimerHolder
import viewscroll.StickyAdController
import viewscroll.UnderstitialHandler
import webview.AdWebChromeClient
import webview.AdWebView
import webview.AdWebViewClient

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.iab.omid.library.yoc.adsession.AdSession
import com.safedk.android.utils.Logger
import com.zendelia.visx.sdk.VisxAdManager
import com.zendelia.visx.sdk.adview.modal.VisxInterstitialActivity
import com.zendelia.visx.sdk.adview.tracker.ActionTracker

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.UUID

import kotlin.math.ceil

import org.json.JSONObject

/**
 * Implements VideoProgressListener so that setupAdView can register this manager in its web view's
 * listener registry and receive progress values in onProgress. Many fields are public so
 * collaborators such as StickyAdController and the container callbacks can read and write them.
 */
class InlineAdController : VisxAdManager(), VideoProgressListener {

    override fun c() {
        // The script touches only the first video element. It plays the video if paused and then
        // always pauses it, so the element ends up paused in either case.
        webView?.runScript("var vid = document.querySelector('video');if(vid) {if(vid.paused) {vid.play();} vid.pause();}")
    }

    /**
     * The switch to sticky display is one-shot and needs both config anchors to be "auto".
     * Progress at or above 99 sets passed; after that, the first value at or below
     * config.threshold sets handled and triggers the change. Example with threshold 50: 30 before
     * any 99 does nothing, then 100 arms it, then 45 fires it, and later values are ignored.
     */
    override fun onProgress(progress: Double) {
        if (stickyEnabled || inlineToStickyEnabled) {
            stickyController?.takeIf { it.config.horizontalAnchor == "auto" && it.config.verticalAnchor == "auto" }?.run {
                if (progress >= 99) passed = true
                if (passed && progress <= config.threshold && !handled) {
                    handled = true
                    lateinit var pos: String
                    // With an understitial, the overlay's screen position minus the scroll view's
                    // screen rect (or the activity root's rect when there is no scroll view) is
                    // converted to dp; a negative y means the ad sits above the visible area.
                    // Example: overlay at y=100 px with root top at 300 px gives -200, so the
                    // result is "top".
                    if (manager.understitialActive) {
                        val offset = Point(0, 0)
                        val rootRect = visibleRect(manager.context, manager.scrollableView)
                        val container = IntArray(2)
                        manager.overlayView?.getLocationOnScreen(container)
                        offset.x = DisplayUtils.toDp(container[0] - rootRect.left, manager.context)
                        offset.y = DisplayUtils.toDp(container[1] - rootRect.top, manager.context)
                        pos = if (offset.y < 0) "top" else "bottom"
                    } else {
                        val offset = DisplayUtils.getOffset(manager)
                        pos = if (offset.y < 0) "top" else "bottom"
                    }
                    position = pos

                    // Interstitials only record the position. handled is already true here, so a
                    // missing sticky view, container or params reports the error once and is not
                    // retried.
                    if (!manager.isInterstitial) {
                        manager.actionTracker.stickyAdOpened(manager)
                        manager.cancelPendingTask()
                        if (stickyView != null && stickyContainer != null && stickyParams != null) {
                            // Empty strings clear the brand markup and replace the ad label before
                            // the inline content moves into the sticky container.
                            manager.setBrandMarkup("")
                            manager.overrideAdLabel("")
                            initInlineToSticky()
                        } else reportError("Some or all parameters for initializing Inline to Sticky are null", "initInlineToSticky")
                    }
                }
            }
        }
    }

    override fun d() { }

    @SuppressLint("ClickableViewAccessibility")
    fun setupAdView() {
        // For interstitials, refreshes driven by the OrientationController are suspended while the
        // ad is shown.
        if (isInterstitial) refreshController?.suspended = true
        internalTracker.manager.actionTracker.onAdLoadingStarted(this)

        webView?.run {
            // Detaches the current web view before it is reloaded or replaced, so addChildView
            // below does not add a view that already has a parent.
            adContainer?.removeView(webView)
        }

        if (webView != null) webView!!.reload() else webView = AdWebView(
            context, bridge, this
        )
        // setupCloseButton uses this id as the close button's anchorId.
        webView?.id = 50
        // One-shot listener: the first touch removes it and stops the creative's duration timer.
        // Returning false lets the touch continue to the web view as normal.
        webView?.setOnTouchListener { _, _ ->
            webView?.setOnTouchListener(null)
            webView?.runScript("if (non_mraid.stopDurationTimer) { non_mraid.stopDurationTimer(); }")
            false
        }
        adContainer?.addChildView(webView)
        bridge.clearExitAlertData()
        webView?.isClickable = true
        // The wrapped result is written back to the markup field before loading.
        markup = WebViewUtils.wrapMarkup(this, markup)
        var markup_ = ""
        markup_ += markup
        // A temporary WebView is created only to read the default user agent for the log entry
        // below.
        val userAgent = WebView(context).settings.userAgentString
        // Loading with an https base URL makes relative references in the markup resolve against
        // that origin instead of about:blank.
        webView?.loadDataWithBaseURL(
            "https://mobile-sdk-android.visx.net",
            markup_,
            "text/html",
            "utf-8",
            null
        )
        Logger2.log(
            LogCategory.CONSOLE_REMOTE_LOGGING,
            TAG,
            "WebViewDidInit URL: https://mobile-sdk-android.visx.net UserAgent: " + userAgent,
            LogLevel.DEBUG,
            "setupAdView",
            this
        )
        // Clients are set after the load call is issued. This is on the same thread, so they are
        // in place before the page's load callbacks run.
        webView?.webViewClient = AdWebViewClient(this)
        webView?.webChromeClient = AdWebChromeClient(this)
        setupCloseButton()
        // Set height based on aspect ratio
        if (containerHeight > containerWidth) containerHeight =
            ceil((containerWidth.toDouble() / baseWidth * baseHeight)).toInt()
        // Set initial webview size
        webViewSize = Size(
            DisplayUtils.toPx(containerWidth, context), DisplayUtils.toPx(
                containerHeight, context
            )
        )
        // Stores the adjusted size in px. Example: a 320x480 dp container with base 300x250
        // becomes 320x267 dp (ceil of 266.67), and with density 2 it is stored as 640.0 x 534.0.
        val calculatedSize = JSONObject()
        calculatedSize.put("width", DisplayUtils.toPx(containerWidth, context).toDouble())
        calculatedSize.put("height", DisplayUtils.toPx(containerHeight, context).toDouble())
        dataStore.set(AdProperties.ModifierTarget.CREATIVE, "calculatedSize", calculatedSize)
        adContainer?.visibility = View.VISIBLE
        webView?.visibility = View.VISIBLE
        overlayView?.visibility = View.VISIBLE
        LayoutUtils.setSize(overlayView, -2, -2)
        // The external label is shown only when labels are enabled and overrideAdLabel has not
        // run. An empty label only logs a warning.
        if (adLabelEnabled) {
            if (!adLabelOverridden) {
                overlayView?.let { overlay ->
                    if (advertisingLabel.isNotEmpty()) overlay.displayAdvertisingLabel(
                        advertisingLabel
                    )
                    else Log.w(
                        "VISX_SDK --->", "External Advertising Label is empty, will be ignored"
                    )
                }
            } else Log.w(
                "VISX_SDK --->", "API or Creative is overriding Ad Label display"
            )
        }
        if (inlineToStickyEnabled) {
            val view = webView
            // The manager held by the web view's managerRef is cast and added as a progress
            // listener; destroyViews removes the same object. A new StickyAdController is assigned
            // on every call in this mode.
            if (view != null && view.managerRef.get() != null) view.listenerRegistry.listeners.add(
                view.managerRef.get() as VideoProgressListener
            )
            stickyController = StickyAdController(this)
        }
        Logger2.log(
            LogCategory.CONSOLE_REMOTE_LOGGING,
            TAG,
            "AdViewInit AdUnitID: " + adUnitId + " AdvertiserID: " + advertiserId,
            LogLevel.DEBUG,
            "setupAdView",
            this
        )
    }

    override fun e() {
        // If interstitialFailed is set, the code reports failure with code 202. If an
        // InterstitialController exists, its view is shown. Otherwise the modal activity is
        // launched.
        if (!interstitialFailed) {
            if (interstitialController != null) {
                val interstitial = interstitialController!!.interstitialView
                interstitial?.show()
            } else {
                // The container is stored under adUnitId, which is the same key sent to the
                // activity as the ad_unit_id_key extra.
                interstitialViews[adUnitId] = adContainer
                // Set up to present Interstitial modal view
                isInterstitial = true
                adType = AdMode.INTERSTITIAL
                setupCloseButton()
                AdStateTracker.setActive(this, true)
                val modalPresenterIntent = Intent(context, VisxInterstitialActivity::class.java)
                modalPresenterIntent.putExtra("ad_unit_id_key", adUnitId)
                modalPresenterIntent.putExtra("color_key", colorKey)
                // Assigning flags replaces any earlier ones, then NO_ANIMATION is added. NEW_TASK
                // allows the launch even from a non-activity context.
                modalPresenterIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                modalPresenterIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                try {
                    // The cast requires an Activity context; a failed cast or launch error lands
                    // in the catch and is only logged. A finishing activity is reported as a
                    // failure with code 503 instead of launching.
                    if ((context as Activity).isFinishing) {
                        Logger2.log(LogCategory.CONSOLE, VisxInterstitialActivity.TAG, "InterstitialInterrupted : " + "VIS.X: Interstitial started to be loaded, but it was interrupted to finish properly.", LogLevel.NOTICE, "start", this)
                        actionTracker.onAdLoadingFailed(this, "VIS.X: Interstitial started to be loaded, but was was interrupted to finish properly.", 503, true)
                    } else safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                        context, modalPresenterIntent
                    )
                } catch (ex: Exception) {
                    Logger2.log(LogCategory.REMOTE_ERROR, VisxInterstitialActivity.TAG, "InterstitialFailed : " + Log.getStackTraceString(ex), LogLevel.ERROR, "start", this)
                }
            }
        } else {
            val errorString =
                "Interstitial with $adUnitId failed to load, modal view will not be displayed"
            Logger2.logError(errorString)
            actionTracker.onAdLoadingFailed(this, errorString, 202, true)
        }
    }

    /**
     * Gets the Advertiser's ID.
     *
     * @return the Advertiser's ID if set, otherwise the first-party ID if set, otherwise the default ID
     */
    fun getAdvertiserId(): String {
        // Empty strings count as unset. Example: an empty advertiserId with a firstPartyId of
        // "abc" returns "abc".
        return if (advertiserId.isNotEmpty()) advertiserId else if (firstPartyId.isNotEmpty()) firstPartyId else defaultId
    }

    override fun b(): View {
        // When there is no overlay, each call returns a new empty View that is not attached to
        // anything.
        return overlayView ?: View(context)
    }

    /**
     * Releases all resources held by this manager.
     */
    override fun f() {
        ViewportState.lastOffset = -1
        // isDestroyed is set first so that a later setupCloseButton will not create a new button
        // for this manager.
        isDestroyed = true
        // Unregistering the rotation observer and clearing its handler happen under this
        // instance's lock. Unregister errors are logged and do not stop the teardown.
        synchronized(this) {
            val context = context
            if (rotationObserver != null) {
                val observer = rotationObserver
                if (observer != null) {
                    try {
                        context.applicationContext.contentResolver
                            .unregisterContentObserver(observer)
                    } catch (ex: Exception) {
                        Logger2.warn(
                            SettingsObserver.TAG,
                            ex.message.toString()
                        )
                    }
                }
                // SettingsObserver.handler is shared static state, so clearing it affects every
                // manager that uses it.
                val observerHandler = SettingsObserver.handler
                if (observerHandler != null) {
                    observerHandler.removeCallbacksAndMessages(null)
                    SettingsObserver.handler = null
                }
                rotationObserver = null
            }
        }
        if (refreshRunnable != null) {
            // mainHandler belongs to this instance, so clearing all its callbacks and messages
            // removes only this manager's pending refresh work.
            mainHandler.removeCallbacks(refreshRunnable!!)
            mainHandler.removeMessages(0)
            mainHandler.removeCallbacksAndMessages(null)
            refreshRunnable = null
        }
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }
        if (adSession != null) {
            // The session is finished before it is released, and the field is cleared so loadAd
            // does not finish it again.
            adSession!!.finish()
            adSession?.release()
            adSession = null
            Logger2.log(
                LogCategory.CONSOLE_REMOTE_LOGGING,
                TAG,
                "OMSessionStopped",
                LogLevel.DEBUG,
                "stopOMSDKSession",
                this
            )
        }
        if (orientationObserver != null) {
            orientationObserver!!.release()
            orientationObserver = null
        }
        if (interstitialController != null) {
            val interstitial = interstitialController!!.interstitialView
            if (interstitial != null) {
                interstitial.destroy()
                interstitialController!!.interstitialView = null
            }
            interstitialController = null
        }
        // destroyViews goes through runOnUiThread. It runs immediately when called on the UI
        // thread; otherwise it runs later, after the logging below.
        destroyViews()
        // Clear stored view references
        nameToView.clear()
        Logger2.log(
            LogCategory.CONSOLE_REMOTE_LOGGING,
            TAG,
            "WebViewDidDeinit",
            LogLevel.DEBUG,
            "logDeinit",
            this
        )
        Logger2.log(
            LogCategory.CONSOLE_REMOTE_LOGGING, TAG,
            "AdViewDeinit AdUnitID: " + adUnitId + " AdvertiserID: " + advertiserId, LogLevel.DEBUG, "logDeinit", this
        )
        // These shared runtime values are reset to their "nothing measured" defaults of -1 width,
        // -1 height and no effect.
        SdkRuntimeState.lastWidth = -1
        SdkRuntimeState.lastHeight = -1
        SdkRuntimeState.lastEffect = "none"
        if (refreshTimerHolder != null) {
            refreshTimerHolder?.timer?.cancel()
            refreshTimerHolder = null
        }
        // Both listener collections are static, so clearing them removes pending understitial
        // listeners for every container, not just this one.
        UnderstitialHandler.scrollChangeListeners.clear()
        UnderstitialHandler.pendingListeners.clear()
        UnderstitialHandler.detachIfScrollable(this)
        if (scrollableView != null) {
            // Only the understitial's own listener is removed; other listeners on the list stay.
            if (scrollableView is RecyclerView) adContainer?.understitialHandler?.recyclerScrollListener?.let { (scrollableView as RecyclerView).removeOnScrollListener(it) }
            scrollableView = null
        }
        stickyController?.destroy()
    }

    fun buildInitJs(): String {
        // Requires an Activity context. screenSize is in px and scaledSize in dp, and the dp size
        // is stored in viewportSize.
        val hostActivity = context as Activity
        val screenSize = Size(
            DisplayUtils.getScreenWidth(hostActivity),
            DisplayUtils.getScreenHeight(hostActivity)
        )
        val scaledSize = Size(
            DisplayUtils.toDp(screenSize.width, context),
            DisplayUtils.toDp(screenSize.height, context)
        )
        viewportSize = AdSize2(scaledSize.width, scaledSize.height, false)
        // Each fragment is added only when a web view exists. The sticky properties are read from
        // the controller of the manager referenced by the web view.
        return (if (webView != null) "window.MRAID_ENV = {version: '3.0', sdk: 'VISX SDK', sdkVersion: '4.1.2', appId: 'com.zendelia.visx.sdk', " + "ifa: '" + getAdvertiserId() + "', limitAdTracking: " + limitAdTracking + "};" else null) +
                (if (webView != null) "mraid.setState('" + ViewState.LOADING + "');" else null) +
                (if (webView != null) "non_mraid.setAbsSize('" + screenSize.width + "','" + screenSize.height + "');" else null) +
                (if (webView != null) "mraid.setDensity('" + context.resources.displayMetrics.density + "');" else null) +
                (if (webView != null) "mraid.setDefaultStickyProperties('" + webView!!.managerRef.get()?.stickyController?.config?.threshold + "','" + webView!!.managerRef.get()?.stickyController?.config?.horizontalOffset + "','" + webView!!.managerRef.get()?.stickyController?.config?.verticalOffset + "','" + webView!!.managerRef.get()?.stickyController?.config?.horizontalAnchor + "','" + webView!!.managerRef.get()?.stickyController?.config?.verticalAnchor + "');" else null) +
                (if (webView != null) {
                    val viewWidth = containerWidth.toString()
                    val viewHeight = containerHeight.toString()
                    val fullWidth = adContainer?.width.toString()
                    val fullHeight = adContainer?.height.toString()

                    // If both container dimensions are above 1 dp, the container size is sent as
                    // both the placement size and the full size. Otherwise the adContainer's
                    // measured px size is sent as the full size. Example: 0x0 sends 0,0 and the
                    // container's real width and height.
                    if (NumberParser.parse(viewHeight) > 1 && NumberParser.parse(viewWidth) > 1) "mraid.initPlacementDimensions($viewWidth, $viewHeight, $viewWidth, $viewHeight);"
                    else "mraid.initPlacementDimensions($viewWidth, $viewHeight, $fullWidth, $fullHeight);"
                } else null) +
                (if (webView != null) "mraid.initPlacementEffect('" + placementEffect.ifEmpty { "none" } + "');" else null) +
                (if (webView != null) "internal.setPlacementType('" + (if (isInterstitial) "interstitial" else "inline") + "');" else null) +
                (if (webView != null) "internal.setExpandProperties(" + scaledSize.width + "," + scaledSize.height + ", false);" else null) +
                (if (webView != null) "internal.setFeatureSupport(" + JSONObject(FeatureSupport.getFeatures(context)) + ");" else null) +
                (if (webView != null) "mraid.setIsMediationAdView(" + isMediationAdView + ");" else null) +
                (if (webView != null) "mraid.setIsUniversalAd(" + isUniversalAd() + ");" else null) +
                (if (webView != null) {
                    val orientation =
                        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"
                    // ACCELEROMETER_ROTATION equal to 1 means auto-rotate is on, reported as "0"
                    // (unlocked). Any other value, including the default 0 when the setting is
                    // missing, reports "1".
                    val isLocked = if (Settings.System.getInt(
                            context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0
                        ) == 1
                    ) "0" else "1"
                    "mraid.setCurrentAppOrientation('$orientation', '$isLocked');"
                } else null) +
                (if (webView != null) "mraid.setCanUseOnScrollEvent(" + (scrollableView is ScrollView || scrollableView is NestedScrollView || scrollableView is RecyclerView || scrollableView is AppCompatScrollView) + ");" else null)
    }

    fun initAdView() {
        // Builds a new bridge, web view and container callback, resets the size to the viewport,
        // and then starts a refresh. A second call throws away the previous web view and bridge
        // and creates new ones.
        ModalFlagsHelper.ConfigHolder.store(adUnitId)
        stickyEnabled = false
        // The main-thread handler is created once; on later calls its pending work is cleared
        // instead.
        if (handler == null) handler = Handler(Looper.getMainLooper())
        else if (handler != null) handler!!.removeCallbacksAndMessages(null)
        // The old bridge is deactivated and its branded takeover released before a new bridge is
        // created, so the new AdWebView is bound to the new bridge.
        bridge.deactivate()
        cancelPendingTask()
        bridge = JavaScriptBridge(this)
        webView = AdWebView(context, bridge, this)
        if (overlayView != null) {
            // Removes leftover overlay children with ids 10001 or 10002 at the checked positions.
            if (overlayView!!.getChildAt(0) != null && overlayView!!.getChildAt(0).getId() == 10001) overlayView!!.removeViewAt(
                0
            )
            if (overlayView!!.getChildAt(1) != null && overlayView!!.getChildAt(1).getId() == 10002) overlayView!!.removeViewAt(
                1
            )
            if (overlayView!!.getChildAt(overlayView!!.childCount) != null && overlayView!!.getChildAt(
                    overlayView!!.childCount
                ).getId() == 10002
            ) overlayView!!.removeViewAt(overlayView!!.childCount)
        }
        // Web contents debugging is turned on only when the host app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        webView?.webViewClient = AdWebViewClient(this)
        webView?.webChromeClient = AdWebChromeClient(this)
        // Lets creatives start media without a user tap.
        webView?.settings?.mediaPlaybackRequiresUserGesture = false
        adContainer?.setCallback(ContainerCallbackImpl(this))
        // The size comes from the viewport in every case except a disabled interstitial, which
        // keeps its earlier dimensions.
        if (isEnabled || !isInterstitial) {
            val viewport = DisplayUtils.getViewportSize(this)
            containerWidth = DisplayUtils.toDp(viewport.width, context)
            containerHeight = DisplayUtils.toDp(viewport.height, context)
        }
        // The size is set on the UI thread. addChildView below runs on the calling thread and may
        // run before this resize.
        runOnUiThread {
            LayoutUtils.setSize(
                webView, DisplayUtils.toPx(containerWidth, context), DisplayUtils.toPx(
                    containerHeight, context
                )
            )
        }
        adContainer?.addChildView(webView)
        Logger2.log(
            LogCategory.CONSOLE_REMOTE_LOGGING,
            TAG,
            "AdViewAdded AdUnitID: " + adUnitId + " AdvertiserID: " + advertiserId,
            LogLevel.DEBUG,
            "init",
            this
        )
        // scheduleRefresh does nothing until initialized is true. It runs before a new
        // OrientationController is assigned, so its start() reaches the controller from an earlier
        // init, if there is one.
        scheduleRefresh()
        refreshController = OrientationController(this)
        orientationObserver = OrientationLock(context)
    }

    fun initUnderstitial() {
        // Only "understitial-mini" gets the scroll-driven handler. Every other effect resets the
        // container's size and detaches scroll handling if the view is scrollable.
        if (placementEffect == "understitial-mini") {
            runOnUiThread {
                if (adContainer != null) {
                    // -1 width with containerHeight converted to px; the height stays fixed while
                    // the handler moves content during scrolling.
                    LayoutUtils.setSize(
                        adContainer, -1, DisplayUtils.toPx(
                            containerHeight, context
                        )
                    )
                }
            }
            // The understitial listeners added before are removed before they are attached again.
            if (scrollableView is RecyclerView) UnderstitialHandler.pendingListeners.values.forEach { (scrollableView as RecyclerView).removeOnScrollListener(it) }
            val container = adContainer
            val view = scrollableView
            if (container != null && view != null) {
                // The handler is stored on the container. f later reads its recyclerScrollListener
                // from there to remove it.
                val understitialHandler = UnderstitialHandler(container, view, understitialFlag, offsets)
                adContainer?.understitialHandler = understitialHandler
                val target = scrollableView
                if (target is RecyclerView) {
                    val layoutManager = target.layoutManager
                    // Only the three standard layout managers are accepted. Any other one is
                    // logged and no listener is attached.
                    if (layoutManager !is LinearLayoutManager && layoutManager !is GridLayoutManager && layoutManager !is StaggeredGridLayoutManager) {
                        Logger2.log(
                            LogCategory.REMOTE_LOGGING,
                            UnderstitialHandler.TAG,
                            "UnderstitialEffectFailed : " + "Unhandled LayoutManager. Layout manager need to be of type LinearLayoutManager",
                            LogLevel.NOTICE,
                            "layoutManagerError",
                            this
                        )
                    } else {
                        Logger2.log(
                            LogCategory.REMOTE_LOGGING,
                            UnderstitialHandler.TAG,
                            "UnderstitialEffectSuccess",
                            LogLevel.DEBUG,
                            "initRecyclerHandler",
                            this
                        )
                        understitialHandler.recyclerScrollListener = RecyclerScrollListener(understitialHandler)
                        // Listeners are keyed by the container's hash code, so each container
                        // keeps one entry. All pending listeners, including those of other
                        // containers, are then added to this RecyclerView. The removal loop above
                        // keeps them from being added twice.
                        UnderstitialHandler.pendingListeners[container.hashCode()] = understitialHandler.recyclerScrollListener!!
                        for (entry in UnderstitialHandler.pendingListeners.entries) {
                            target.addOnScrollListener(entry.value)
                        }
                    }
                } else if (target is ScrollView) {
                    // ScrollView and NestedScrollView both go through the handler's own
                    // addScrollListener.
                    understitialHandler.addScrollListener(this, target)
                } else if (target is NestedScrollView) {
                    understitialHandler.addScrollListener(this, target)
                } else {
                    Logger2.log(
                        LogCategory.REMOTE_LOGGING,
                        UnderstitialHandler.TAG,
                        "UnderstitialEffectFailed : " + "Unsupported view type element. The supported type are RecyclerView and ScrollView. Please select one of these",
                        LogLevel.NOTICE,
                        "viewTypeError",
                        this
                    )
                }
            } else {
                // Reached when there is no container or no scrollable view. Nothing is attached.
                Logger2.log(
                    LogCategory.REMOTE_LOGGING,
                    UnderstitialHandler.TAG,
                    "UnderstitialEffectFailed : " + "Some required properties (context, visxAdViewContainer, viewElement or adCellLayout) have null value",
                    LogLevel.NOTICE,
                    "parameterError",
                    this
                )
            }
        } else UnderstitialHandler.detachIfScrollable(this)
    }

    fun setupCloseButton() {
        // The button is created once and never after f. A click clears the focused element type,
        // closes through the bridge, and then notifies listeners.
        if (closeButton == null) if (!isDestroyed) {
            closeButton = ButtonFactory(context).also {
                it.setOnClickListener { _: View? ->
                    webView?.setFocusedElementType("")
                    bridge.close()
                    notifyAdClosed()
                }
            }
        }
        // The button is added only when it has no parent, so repeated calls do not re-add it.
        if (closeButton?.parent == null) adContainer?.addChildView(closeButton)
        AdStateTracker.track(this, isInterstitial)
        if (closeButton != null && webView != null) {
            // The button is anchored to the web view's id (50 in setupAdView) and scaled by the
            // current density before update().
            closeButton!!.anchorId = webView!!.id
            closeButton!!.density = density
            closeButton!!.update()
        } else Logger2.log(
            LogCategory.REMOTE_ERROR,
            AdStateTracker.TAG,
            "CloseButtonFailed : " + "CloseEventRegion and/or VisxAdView is null. Close button position not set",
            LogLevel.ERROR,
            "setCloseButtonPosition",
            this
        )
        if (isInterstitial) AdStateTracker.setActive(this, true)
    }

    /**
     * Synchronized on the manager, so concurrent requests build their parameters one at a time.
     */
    @Synchronized
    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    fun sendAdRequest() {
        val userParamMap = HashMap<String, String>()
        val iterator = customParams.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            var urlKey = entry.key
            val urlValue = entry.value
            // Custom entries with an empty key or empty value are dropped. The key is URL-encoded
            // here and the value later, so each is encoded once. Example: "my key"="a b" becomes
            // my+key=a+b.
            if (!urlKey.isNullOrEmpty()) {
                if (urlValue.isNullOrEmpty()) continue
                try {
                    urlKey = URLEncoder.encode(urlKey, "UTF-8")
                } catch (ignored: UnsupportedEncodingException) {
                }
                userParamMap[urlKey] = urlValue
            }
        }
        val paramMap = HashMap<String, String>()
        // The provider singleton is created lazily, and its cached key is cleared so buildParams
        // runs fresh for this request.
        if (ParamProvider.instance == null) ParamProvider.instance = ParamProvider()
        ParamProvider.cachedKey = ""
        val providerParams = ParamProvider.instance?.buildParams(this)
        paramMap.putAll(providerParams!!)
        paramMap[ParamKeys.adUnitKey] = adUnitId
        // Insertion order gives precedence: custom parameters overwrite provider values and even
        // the ad unit key if the names are the same.
        paramMap.putAll(userParamMap)
        Logger2.log(
            LogCategory.REMOTE_LOGGING,
            TAG,
            "Ad Request Ready with paramMap: $paramMap",
            LogLevel.DEBUG,
            "sendAsync()",
            this
        )
        val networkManager = BaseNetworkManager(this)
        val tracker = internalTracker
        val httpConnection = HttpConnection(BaseNetworkManager.ResponseHandler(networkManager.manager))
        val sb = StringBuilder("https://t.visx.net/adj")
        if (paramMap.isNotEmpty()) {
            sb.append("?")
            var count = 0
            // Keys are not encoded in this loop, so provider keys go in as given. The order
            // follows HashMap iteration.
            for (key in paramMap.keys) {
                val value = paramMap[key]
                sb.append(key).append("=")
                if (value != null) {
                    var encodedValue = value
                    try {
                        encodedValue = URLEncoder.encode(value, "UTF-8")
                    } catch (ignored: UnsupportedEncodingException) {
                    }
                    sb.append(encodedValue)
                }
                // count puts '&' between entries but not after the last one. Example: three
                // entries produce a=1&b=2&c=3.
                if (count != paramMap.size - 1) sb.append("&")
                count++
            }
        }
        val serverUrl = sb.toString()
        httpConnection.retryEnabled = false
        httpConnection.create(HttpConnection.HttpMethod.GET, serverUrl, null)
        // The tracker is notified after the connection is created, using the network manager's
        // manager reference.
        tracker.onAdRequestStarted(networkManager.manager)
    }

    fun scheduleRefresh() {
        // The first call after init only clears shouldRefresh. Later calls on an enabled ad reset
        // the effect, recompute the width from the visible rect, detach the understitial and reset
        // the web view's y before refreshing.
        if (!initialized) return
        if (isEnabled && !shouldRefresh) {
            // applyEffect("none") only sets placementEffect. It does not clear the sticky or
            // understitial flags set by earlier effects.
            applyEffect("none")
            val rect = visibleRect(context, scrollableView)
            containerWidth = DisplayUtils.toDp(rect.width(), context)
            UnderstitialHandler.detachIfScrollable(this)
            refreshTimerHolder?.timer?.cancel()
            webView?.y = 0.0f
        } else {
            shouldRefresh = false
        }
        mainHandler.removeMessages(0)
        if (refreshRunnable != null) mainHandler.removeCallbacks(refreshRunnable!!)
        refreshRunnable = ServerRequestTask(this)
        // Any earlier refresh task is removed first, so only one ServerRequestTask is queued on
        // the main thread.
        mainHandler.post(refreshRunnable!!)
        refreshState = 1
        refreshController?.start()
    }

    // Screen bounds of the given view, or of the activity's root view when no view is given
    private fun visibleRect(context: Context, view: View?): Rect {
        val target = view ?: (context as Activity).findViewById<View>(android.R.id.content).rootView
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        val rect = Rect()
        // Example: a view at screen position (0,200) sized 1080x1500 gives Rect(0, 200, 1080,
        // 1700).
        rect.set(location[0], location[1], target.width + location[0], target.height + location[1])
        return rect
    }

    fun notifyAdClosed() {
        // Nothing is reported without a modal callback. For interstitials, the interstitial-closed
        // events fire before the general close event.
        if (adContainer?.modalViewCallback != null) {
            if (isInterstitial) {
                actionTracker.onInterstitialClosed()
                internalTracker.onInterstitialClosed()
            }
            actionTracker.onAdClosed()
            adContainer?.modalViewCallback?.onClosed()
        }
    }

    fun setBrandMarkup(brandMarkupHTML: String) {
        // Applies only to enabled, non-interstitial ads; onProgress passes an empty string here.
        if (isEnabled && !isInterstitial) runOnUiThread { overlayView?.displayBrandMarkup(brandMarkupHTML) }
    }

    fun setAdvertiserId(advertiserId: String?) {
        // Null is stored as an empty string, which makes getAdvertiserId fall back to the
        // first-party or default ID.
        this.advertiserId = advertiserId ?: ""
        dataStore.set(
            AdProperties.ModifierTarget.USER, "id", this.advertiserId
        )
    }

    fun overrideAdLabel(advertisingLabel: String?) {
        if (isEnabled && !isInterstitial && advertisingLabel != null) {
            // Once set, setupAdView skips the external label for the rest of this manager's life.
            // Null labels are ignored.
            adLabelOverridden = true
            runOnUiThread { overlayView?.displayAdvertisingLabel(advertisingLabel) }
        }
    }

    fun applyEffect(effect: String) {
        // Maps names and aliases onto four effects: none, understitial-mini, sticky and
        // fullscreen-overlay. The flags are only ever set to true here. Example: "zoomToSticky"
        // gives understitial-mini with both inline-to-sticky and understitial enabled.
        var resolved = ""
        when (effect) {
            "inlineToSticky" -> {
                resolved = "none"
                inlineToStickyEnabled = true
            }

            "zoomToSticky", "understitialMiniToSticky" -> {
                resolved = "understitial-mini"
                inlineToStickyEnabled = true
                understitialActive = true
            }

            "understitial-mini", "understitial", "zoom", "understitialMini" -> {
                resolved = "understitial-mini"
                understitialActive = true
            }

            "sticky" -> {
                resolved = "sticky"
                stickyEnabled = true
            }

            "fullscreen-overlay", "fullscreenOverlay" -> resolved =
                if (isLocked || isInterstitial) "fullscreen-overlay" else "none"

            else -> resolved = "none"
        }
        placementEffect = resolved
        dataStore.set(
            AdProperties.ModifierTarget.PLACEMENT, "actualEffect", resolved
        )
        internalTracker.onEffectChange(placementEffect)
        // The new effect is pushed to the page only when a container and web view exist;
        // buildInitJs sends it on the next init otherwise.
        if (adContainer != null && webView != null) webView!!.runScript(
            "mraid.initPlacementEffect('" + placementEffect.ifEmpty { "none" } + "');"
        )
    }

    fun runOnUiThread(runnable: Runnable?) {
        // Runs through the host activity, which executes the runnable at once on the UI thread or
        // posts it otherwise. A null runnable is only logged.
        if (runnable != null) (activity?.runOnUiThread(runnable) ?: Unit)
        else Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "UIThreadNullException : Context and/or Runnable null", LogLevel.WARNING, "runOnUiThread", this)
    }

    fun cancelPendingTask() {
        // Releases and clears the bridge's branded takeover. Later calls do nothing once it is
        // null.
        val handler = bridge.brandedTakeover
        if (handler != null) {
            handler.release()
            bridge.brandedTakeover = null
        }
    }

    fun destroyViews() {
        runOnUiThread {
            // The bridge is deactivated before the views are torn down.
            bridge.deactivate()
            if (adContainer != null) adContainer!!.run {
                removeAllViews()
                visibility = View.GONE
            }
            webView?.run {
                // The web view is unregistered as a progress listener, hidden, and pointed at
                // about:blank before destroy(). The field is then cleared so later calls skip it.
                if (webView!!.managerRef.get() != null) webView!!.listenerRegistry.listeners.remove(
                    webView!!.managerRef.get() as VideoProgressListener
                )
                visibility = View.GONE
                loadUrl("about:blank")
                destroy()
                webView = null
            }
            overlayView?.run {
                // The overlay's label and brand-markup web views are destroyed before its children
                // are removed and the reference is cleared.
                overlayView!!.advertisingLabelWebView?.run { overlayView!!.advertisingLabelWebView!!.destroy() }
                overlayView!!.brandMarkupWebView?.run { overlayView!!.brandMarkupWebView!!.destroy() }
                overlayView!!.removeAllViews()
                overlayView!!.visibility = View.GONE
                overlayView = null
            }
        }
    }

    fun loadAd() {
        // Does nothing while adDisabled is set. Any open measurement session is finished and the
        // stored properties are cleared before a new ID is fetched.
        if (!adDisabled) {
            if (adSession != null) {
                adSession!!.finish()
                adSession?.release()
                adSession = null
                Logger2.log(LogCategory.CONSOLE_REMOTE_LOGGING, TAG, "OMSessionStopped", LogLevel.DEBUG, "stopOMSDKSession", this)
            }
            dataStore.clear(this)
            val gpsAvailability =
                GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context)
            if (gpsAvailability == ConnectionResult.SUCCESS) {
                try {
                    // RuntimeException, Exception and any other Throwable are all reported the
                    // same way, with code 100 and a warning log.
                    GmsAdIdProvider.fetch(this)
                } catch (re: RuntimeException) {
                    val errorMsg = "VIS.X AdRequest runtime exception: " + re.message
                    actionTracker.onAdLoadingFailed(this, "VIS.X: Ad request has failed due to an exception. See stack trace for additional information.", 100, true)
                    Logger2.log(LogCategory.CONSOLE, TAG, errorMsg, LogLevel.WARNING, "VisxAdSDKManager.adRequestFailed()", this)
                } catch (ex: Exception) {
                    val errorMsg = "VIS.X AdRequest exception: " + ex.message
                    actionTracker.onAdLoadingFailed(this, "VIS.X: Ad request has failed due to an exception. See stack trace for additional information.", 100, true)
                    Logger2.log(LogCategory.CONSOLE, TAG, errorMsg, LogLevel.WARNING, "VisxAdSDKManager.adRequestFailed()", this)
                } catch (er: Throwable) {
                    val errorMsg = "VIS.X AdRequest error: " + er.message
                    actionTracker.onAdLoadingFailed(this, "VIS.X: Ad request has failed due to an exception. See stack trace for additional information.", 100, true)
                    Logger2.log(LogCategory.CONSOLE, TAG, errorMsg, LogLevel.WARNING, "VisxAdSDKManager.adRequestFailed()", this)
                }
            } else {
                Logger2.logAt("GooglePlayServices not available on the device.", LogLevel.INFO)
                // Fall back to a locally stored user ID
                val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
                val savedUserId = sharedPref.getString("visxSharedUserId", "")
                if ((savedUserId ?: "").isNotEmpty()) {
                    val namespace = sharedPref.getString("visxSharedNamespace", "") ?: ""
                    // The namespace falls back to UuidGenerator.nilUuid when it is empty, equal to
                    // that literal form, or does not match uuidPattern.
                    val savedNamespace = if (namespace.isEmpty()) UuidGenerator.nilUuid
                    else if (namespace == "00000000-0000-0000-0000-000000000000") UuidGenerator.nilUuid
                    else if (UuidGenerator.uuidPattern.matcher(namespace).matches()) UUID.fromString(namespace)
                    else UuidGenerator.nilUuid
                    val id = PreferenceManager.getDefaultSharedPreferences(context).getString("visxSharedUserId", "") ?: ""
                    // A name-based UUID from the same namespace and stored ID always gives the
                    // same first-party ID. It is stored as the USER id.
                    firstPartyId = UuidGenerator.nameUuid(savedNamespace, id).toString()
                    dataStore.set(
                        AdProperties.ModifierTarget.USER, "id", firstPartyId
                    )
                    if (firstPartyId.isEmpty()) Logger2.log(
                        LogCategory.CONSOLE_REMOTE_LOGGING,
                        FirstPartyIdManager.TAG,
                        "First Party ID acquisition procedure fails - not using firstPartyID.",
                        LogLevel.WARNING,
                        "setFirstPartyID",
                        this
                    )
                    // The stored-ID path starts the ad view directly. With no stored ID,
                    // PersonalDataProvider.fetch is used instead.
                    initAdView()
                } else PersonalDataProvider.fetch(this)
            }
        } else Logger2.logAt("VisxAd unloaded, will not init new Ad call", LogLevel.INFO)
    }

    /**
     * Read on each access, so it follows configuration changes.
     */
    val density: Float
        get() = context.resources.displayMetrics.density

    val activity: Activity?
        get() = context as Activity?

    fun isUniversalAd(): Boolean {
        // True only for enabled, non-interstitial ads, the same condition used to gate
        // setBrandMarkup.
        return !isInterstitial && isEnabled
    }

    /**
     * Companion maps are shared by every instance; interstitialViews is keyed by ad unit id.
     */
    companion object {
        const val TAG = "VisxAdSDKManager"
        val interstitialViews = HashMap<String, AdViewContainer?>()
        val pendingViews = HashMap<String, AdViewContainer>()
        val contexts = HashMap<String, Context>()
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
            context: Context, intent: Intent?
        ) {
            // Logs the call, then starts the activity. A null intent returns without starting
            // anything.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }
    }

    /**
     * Created once by setupCloseButton and reused on later calls.
     */
    var closeButton: ButtonFactory? = null
    private var viewportSize: AdSize2? = null

    /**
     * Volatile because it is read and written from scheduleRefresh and f, which may run on
     * different threads.
     */
    @Volatile
    private var refreshRunnable: Runnable? = null
    /**
     * Main-looper handler created in initAdView and cleared in f.
     */
    private var handler: Handler? = null
    var refreshController: OrientationController? = null
    private var logSettings: LogSettings? = null
    /**
     * Set by overrideAdLabel; stops the external label from being shown in setupAdView.
     */
    private var adLabelOverridden = false
    private var adLabelEnabled = false

    private var isMediationAdView = false

    private var interstitialController: InterstitialController? = null
    var rotationObserver: SettingsObserver.RotationObserver? = null
    private var orientationObserver: OrientationLock? = null
    /**
     * Set at the start of f; blocks close button creation from then on.
     */
    private var isDestroyed = false
    private var understitialFlag = false
    private var understitialActive = false
    /**
     * Holds the effect chosen in applyEffect and starts out empty. buildInitJs and applyEffect
     * send "none" in place of an empty value.
     */
    private var placementEffect = ""
    private var refreshTimerHolder: RefreshTimerHolder? = null
    private var adSession: AdSession? = null

    protected var initialWidth = 0
    protected var initialHeight = 0
    /**
     * Container size in dp; converted to px with DisplayUtils.toPx wherever views are sized.
     */
    @JvmField var containerWidth = 0
    @JvmField var containerHeight = 0
    /**
     * Base creative size, used in setupAdView to derive the height from the width when the
     * container is taller than it is wide.
     */
    var baseWidth = 0
    var baseHeight = 0
    private var effectOffset = 0
    private var effectRate = 0
    var inlineToStickyEnabled = false
    var stickyEnabled = false
    lateinit var context: Context
    private var stickyController: StickyAdController? = null
    private var keepAlive = false
    var scrollableView: View? = null
    var loaded = false
    var webView: AdWebView? = null
    var adContainer: AdViewContainer? = null
    var overlayView: BrandingContainerView? = null
    lateinit var actionTracker: ActionTracker
    var markup = ""
    private var advertiserId = ""
    var defaultId = ""
    private var firstPartyId = ""
    private var advertisingLabel = ""
    /**
     * Replaced in initAdView; the old instance is deactivated first.
     */
    private var bridge = JavaScriptBridge(this)
    var state = ViewState.LOADING
    /**
     * Runs refresh tasks; f clears all of its callbacks and messages.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    val internalTracker = AdContentHandler(this)
    var adUnitId = ""
    /**
     * Keyed by ModifierTarget. Cleared in loadAd before each new ID fetch.
     */
    private val dataStore = AdProperties()
    private var customParams = HashMap<String, String>()
    private var adType = AdMode.INLINE
    /**
     * Passed to every UnderstitialHandler created in initUnderstitial.
     */
    private val offsets = IntArray(2)
    private var renderType = RenderMode.ANDROID_VIEW
    @Volatile
    private var refreshState = 1
    var webViewSize = Size(0, 0)
    protected var isLocked = false
    var isInterstitial = false
    var initialized = false
    private var firstDisplay = false
    var limitAdTracking = false
    var adDisabled = false
    protected var scrollPosition = -1
    private var isEnabled = true
    /**
     * Starts true, so the first scheduleRefresh skips the effect and size reset.
     */
    var shouldRefresh = true
    private var colorKey = -1
    /**
     * When set, e() reports failure with code 202 instead of showing the interstitial.
     */
    var interstitialFailed = false
    /**
     * Cleared in f after the views are destroyed.
     */
    private val nameToView = HashMap<String, FieldPair<View, String>>()
}
