/*
 * A vertical LinearLayout that shows an advertising label WebView above and a brand markup WebView
 * below. Two private getters create each WebView lazily and move it on every access, to index 0
 * for the label or to the end for the markup, so the label stays first and the markup last. For
 * nonempty input other than "undefined", the display methods Base64-encode the HTML, post its
 * loading, make the background transparent and register a global layout listener. For any other
 * input they remove the existing WebView and report an adjusted ad size through
 * manager.actionTracker.
 */
package ad.container

import android.graphics.Color
import android.util.Base64
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ads.manager.InlineAdController
import logging.LogCategory
import logging.LogLevel
import logging.Logger2

/**
 * Container which embeds the advertising label WebView and brand markup WebView for displaying
 * markup in a line above or below
 */
class BrandingContainerView(@JvmField val manager: InlineAdController) : LinearLayout(manager.context) {
    /**
     * Holds the label WebView across calls, so a later displayAdvertisingLabel reuses it and
     * re-adds it at index 0.
     */
    var advertisingLabelWebView: WebView? = null
    var brandMarkupWebView: WebView? = null
    /**
     * Public heights that are added to manager.containerHeight in the size sent to actionTracker
     * after a WebView is removed.
     */
    @JvmField var advertisingLabelHeight = 0
    @JvmField var brandMarkupHeight = 0

    init {
        // Vertical orientation stacks the children top to bottom. The params fit a RelativeLayout
        // parent at full width and content height.
        orientation = VERTICAL
        layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each access removes the WebView and re-adds it at index 0, so the label stays the first
     * child; removing a view that is not a child leaves the layout unchanged.
     */
    private val advertisingLabelWebViewFromContainerView: WebView?
        get() {
            if (advertisingLabelWebView == null) {
                advertisingLabelWebView = webView
            }
            removeView(advertisingLabelWebView)
            addView(advertisingLabelWebView, 0)
            return advertisingLabelWebView
        }

    /**
     * Same pattern as the label getter, but the WebView is re-added at childCount, the last
     * position, so the markup stays the last child.
     */
    private val brandMarkupWebViewFromContainerView: WebView?
        get() {
            if (brandMarkupWebView == null) {
                brandMarkupWebView = webView
            }
            removeView(brandMarkupWebView)
            addView(brandMarkupWebView, childCount)
            return brandMarkupWebView
        }

    /**
     * Builds a fresh WebView on every access; the callers store the result in a field so it is
     * reused.
     */
    private val webView: WebView
        get() {
            val webView = WebView(context)
            webView.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT)
            return webView
        }

    /**
     * Displays the advertising label above the ad
     *
     * @param advertisingLabel advertising label
     */
    fun displayAdvertisingLabel(advertisingLabel: String) {
        // Create second web view if not already done
        val advertisingLabelWebView = advertisingLabelWebViewFromContainerView
        // Only a nonempty value other than the literal "undefined" is shown; every other value
        // reaches the final else branch.
        if (advertisingLabel.isNotEmpty() && advertisingLabel != "undefined") {
            advertisingLabelWebView?.visibility = VISIBLE
            advertisingLabelWebView?.id = 10001
            // The HTML is turned into UTF-8 bytes and Base64-encoded without padding, to match the
            // base64 encoding given to loadData; for example, "ab" becomes "YWI".
            val encodedHTML_w = advertisingLabel.toByteArray(Charsets.UTF_8)
            val encodedHTML = Base64.encodeToString(encodedHTML_w, Base64.NO_PADDING)
            advertisingLabelWebView?.apply {
                // Posting runs the load on the UI thread, and it is deferred until the WebView is
                // attached if it is not attached yet.
                post { loadAdvertisingLabelHtml(advertisingLabelWebView, encodedHTML) }
            }
            setBackgroundTransparent(advertisingLabelWebView)
            Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "VisxMessageAboveSuccess", LogLevel.INFO,
                    "displayAdvertisingLabel", manager)

            // The listener is registered only on an alive observer, because adding a listener to a
            // dead ViewTreeObserver throws IllegalStateException.
            val viewTreeObserver = advertisingLabelWebView?.viewTreeObserver
            if (viewTreeObserver != null) {
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.addOnGlobalLayoutListener(ContentSizeListener(advertisingLabelWebView, this))
                }
            }
        } else if (advertisingLabel.isNotEmpty() && advertisingLabel != "undefined") {
            advertisingLabelWebView?.visibility = GONE
            this@BrandingContainerView.advertisingLabelWebView = null
            Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "VisxMessageAboveFailed : " +
                    "WebView for AdLabel not created." +
                    " Reason: AdLabel string null, empty or undefined",
                    LogLevel.NOTICE, "displayBrandingMarkup", manager)
        } else {
            // Removal keeps the field set, so the next call reuses the same WebView instead of
            // creating one.
            if (null !== this@BrandingContainerView.advertisingLabelWebView) {
                this@BrandingContainerView.removeView(this@BrandingContainerView.advertisingLabelWebView)
                Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "VisxMessageAboveFailed : " + "WebView for AdLabel removed." +
                        " Reason: AdLabel string null, empty or undefined",
                        LogLevel.NOTICE, "displayBrandingMarkup", manager)
            } else {
                Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "VisxMessageAboveFailed : " +
                        "WebView for AdLabel null", LogLevel.NOTICE, "displayBrandingMarkup", manager)
            }
            brandMarkupHeight = 0
            // The reported height includes the label height; for example, containerHeight 250 and
            // advertisingLabelHeight 20 give 270, with the width unchanged.
            manager.actionTracker.onAdSizeChanged(manager.containerWidth, manager.containerHeight + advertisingLabelHeight)
        }
    }

    /**
     * Displays the brand markup below the ad
     *
     * @param brandMarkupHTML brand markup HTML
     */
    fun displayBrandMarkup(brandMarkupHTML: String) { // Create second web view if not already done
        // The getter creates or reuses the markup WebView and moves it last before the content
        // check, so even empty input leaves it in the layout until the else branch removes it.
        val brandMarkupWebView = brandMarkupWebViewFromContainerView
        if (brandMarkupHTML.isNotEmpty() && brandMarkupHTML != "undefined") {
            brandMarkupWebView?.visibility = VISIBLE
            brandMarkupWebView?.id = 10002
            val encodedHTML_w = brandMarkupHTML.toByteArray(Charsets.UTF_8)
            // Encoded the same way as the label, without Base64 padding, for loadData with the
            // base64 encoding.
            val encodedHTML = Base64.encodeToString(encodedHTML_w, Base64.NO_PADDING)
            brandMarkupWebView?.apply {
                post { loadBrandMarkupHtml(brandMarkupWebView, encodedHTML) }
            }
            setBackgroundTransparent(brandMarkupWebView)
            Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "VisxMessageBelowSuccess", LogLevel.DEBUG,
                    "displayBrandingMarkup", manager)

            val viewTreeObserver = brandMarkupWebView?.viewTreeObserver
            if (viewTreeObserver != null) {
                if (viewTreeObserver.isAlive) {
                    // Uses AdSizeListener rather than ContentSizeListener, and is registered only
                    // on an alive observer.
                    viewTreeObserver.addOnGlobalLayoutListener(AdSizeListener(brandMarkupWebView, this))
                }
            }
        } else if (brandMarkupHTML.isNotEmpty() && brandMarkupHTML != "undefined") {
            brandMarkupWebView?.visibility = GONE
            this@BrandingContainerView.brandMarkupWebView = null
            Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "VisxMessageBelowFailed : " +
                    "WebView for Branding markup not created. Reason: BrandingMarkup string null, " +
                    "empty or undefined", LogLevel.NOTICE, "displayAdvertisingLabel", manager)
        } else {
            if (null !== this@BrandingContainerView.brandMarkupWebView) {
                this@BrandingContainerView.removeView(this@BrandingContainerView.brandMarkupWebView)
                Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "VisxMessageBelowFailed : " +
                        "WebView for Branding markup removed. Reason: " +
                        "BrandingMarkup string null, empty or undefined",
                        LogLevel.NOTICE, "displayAdvertisingLabel", manager)
            } else {
                Logger2.log(LogCategory.REMOTE_LOGGING, TAG, "VisxMessageBelowFailed : " + "WebView for Branding markup null",
                        LogLevel.NOTICE, "displayAdvertisingLabel", manager)
            }
            advertisingLabelHeight = 0
            // Reports containerHeight plus brandMarkupHeight; for example, 250 + 30 gives 270,
            // with containerWidth unchanged.
            manager.actionTracker.onAdSizeChanged(manager.containerWidth, manager.containerHeight + brandMarkupHeight)
        }
    }

    /**
     * Transparent, so the container's own background is visible behind the markup.
     */
    private fun setBackgroundTransparent(wv: WebView?) {
        wv?.setBackgroundColor(Color.TRANSPARENT)
    }

    companion object {
        private val TAG = "VisxContainerWrapperView"

        /**
         * function to load AdVertisingMarkUpHTML to WebView.
         * */
        private fun loadAdvertisingLabelHtml(aboveWebView: WebView, adVertisingMarkUpHTML: String) {
            // The markup is base64 encoded, so it is loaded via loadData
            aboveWebView.loadData(adVertisingMarkUpHTML, "text/html", "base64")
        }

        private fun loadBrandMarkupHtml(belowWebView: WebView, brandMarkupHTML: String) {
            // The markup is base64 encoded, so it is loaded via loadData
            belowWebView.loadData(brandMarkupHTML, "text/html", "base64")
        }
    }
}
