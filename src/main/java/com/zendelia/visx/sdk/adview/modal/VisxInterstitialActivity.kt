/*
 * Shows an interstitial AdViewContainer inside a full-screen RelativeLayout, with an optional
 * background from the launch intent. onCreate takes the container for the intent's ad unit id out
 * of InlineAdController.interstitialViews. If the container is missing or empty, the activity
 * closes at once; otherwise the container gets a ModalCallback that runs closeModal. closeModal
 * notifies the container of its destruction, clears the root on the UI thread and finishes. Back
 * press also sends an MRAID event script to the ad's web view.
 */
package com.zendelia.visx.sdk.adview.modal

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import app.ads.manager.InlineAdController

import ad.container.AdViewContainer

import webview.AdWebView

class VisxInterstitialActivity : Activity() {
    /**
     * Assigned only after the container is found to have a child, so the early close paths reach
     * closeModal before it exists.
     */
    lateinit var rootView: RelativeLayout
    var adView: AdViewContainer? = null
    lateinit var modalCallback: AdViewContainer.ModalCallback

    fun closeModal() {
        adView?.notifyDestroy()
        if (::rootView.isInitialized) {
            runOnUiThread {
                clearRootView()
            }
        }
        finish()
    }

    private fun clearRootView() {
        rootView.removeAllViews()
    }

    // negative values are colors, positive values are color resource ids
    fun applyBackground(color: Int) {
        // 0 leaves the background unchanged. For example, opaque black, 0xFF000000, is -16777216
        // as an Int and is used as a color directly.
        if (color != 0) {
            if (color < 0) {
                rootView.setBackgroundColor(color)
            } else {
                rootView.setBackgroundColor(ContextCompat.getColor(this, color))
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Only an AdWebView as the container's first child receives the back-press event.
        val webView = adView?.getChildAt(0)
        if (webView is AdWebView) {
            webView.runScript("mraid.fireEvent('visxOnBackPressed');")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adUnitId = intent.extras?.getString("ad_unit_id_key")
        // Bundle.getInt returns 0 for a missing key, and applyBackground treats 0 as no
        // background.
        val bgColor = intent.extras?.getInt("color_key") ?: 0

        if (adUnitId == null) {
            Log.d("VISX_SDK --->", "VisxInterstitialActivity onCreate failed. AdUnitId is null")
            finish()
            return
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        modalCallback = object : AdViewContainer.ModalCallback {
            override fun onClosed() {
                closeModal()
            }
        }

        adView = InlineAdController.interstitialViews.remove(adUnitId)

        adView?.let {
            // For an empty container, closeModal only notifies and finishes, since rootView is not
            // yet assigned; notifyReady then still runs before returning.
            if (it.getChildAt(0) == null) {
                closeModal()

                adView?.notifyReady()
                return
            }

            // This lets a close raised by the container end the activity through closeModal.
            adView?.modalViewCallback = modalCallback

            rootView = RelativeLayout(this)

            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }

            rootView.addView(it)
            rootView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            setContentView(rootView)

            // applyBackground runs only after rootView is assigned, because it writes to that
            // lateinit root.
            applyBackground(bgColor)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsetsController = window.insetsController
                windowInsetsController?.hide(WindowInsets.Type.statusBars())
            }
        } ?: run {
            Log.d("VISX_SDK --->", "Visx AdViewContainer in Interstitial is null. Closing Interstitial Modal")
            closeModal()
        }
    }

    companion object {
        const val TAG = "VisxInterstitialActivity"
    }
}
