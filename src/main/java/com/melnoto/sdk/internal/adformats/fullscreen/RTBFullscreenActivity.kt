/*
 * Shows a fullscreen ad whose markup callers place in the companion's adMarkup before launch,
 * since onCreate reads it from there, and takes its close delay and forced native close setting
 * from the launch intent. onCreate builds a FullscreenAdView that fills the ad container; when a
 * delay applies it hides the close button and schedules a CloseDelayTask on a Timer. Back press
 * and closeAd both go through closeActivity, which clears the shared markup, detaches and destroys
 * the view, broadcasts a finish action and ends the activity.
 */
package com.melnoto.sdk.internal.adformats.fullscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout

import java.util.ArrayList
import java.util.Timer

import callbacks.AdStateListener
import callbacks.AdEventListener
import callbacks.CloseDelayTask

import logging.TagProvider

import adview.FullscreenAdView

import resources.Layouts
import resources.ViewIds

class RTBFullscreenActivity : Activity() {
    val tagProvider = TagProvider { getLogTag() }

    var adView: FullscreenAdView? = null
    /**
     * Seconds read from the Close_button_delay extra; 0 skips hiding the button and scheduling the
     * timer.
     */
    var closeDelaySeconds = 0
    var closeButton: Button? = null
    var forceNativeClose = false
    val adEventListener = AdEventListener(this)
    val adStateListener = AdStateListener(this)

    companion object {
        private const val BROADCAST_MESSAGE = "MRAID_FULLSCREEN_ACTIVITY_FINISH"
        // Shared by every instance; closeActivity resets it to empty so a later launch does not
        // show the previous markup.
        var adMarkup = ""
        fun getLogTag(): String {
            return "RTBFullscreenActivity"
        }
    }

    fun closeActivity() {
        adMarkup = ""
        adView?.let {
            (it.parent as ViewGroup).removeView(it)
            it.destroy()
        }
        adView = null
        val intent = Intent()
        intent.action = BROADCAST_MESSAGE
        // Receivers registered for BROADCAST_MESSAGE hear that the activity is closing before
        // finish runs.
        sendBroadcast(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(Layouts.fullscreenActivity)
        val intent = intent
        closeDelaySeconds = intent.getIntExtra("Close_button_delay", 0)
        forceNativeClose = intent.getBooleanExtra("Force_native_close_button", false)
        adView = FullscreenAdView(
            this,
            adMarkup,
            ArrayList(),
            adEventListener,
            adStateListener
        )
        findViewById<FrameLayout>(ViewIds.adContainer).addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // hide the close button and schedule CloseDelayTask after the delay
        if (closeDelaySeconds != 0 &&
            ((adView != null && !adView!!.useCustomClose) || forceNativeClose)
        ) {
            // Example: delay 3 with useCustomClose true and forceNativeClose false skips this
            // block; the same delay with forceNativeClose true enters it.
            closeButton = findViewById(ViewIds.closeButton)
            closeButton?.visibility = View.GONE
            // The delay is given in milliseconds as a Long, so a 5 second delay schedules the task
            // after 5000 ms.
            Timer().schedule(CloseDelayTask(this), closeDelaySeconds * 1000.toLong())
        }
    }

    /**
     * The View parameter matches the signature of a layout onClick handler and is ignored.
     */
    fun closeAd(view: View?) {
        closeActivity()
    }

    override fun onBackPressed() {
        closeActivity()
    }
}
