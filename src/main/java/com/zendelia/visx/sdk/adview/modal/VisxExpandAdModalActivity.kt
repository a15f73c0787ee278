/*
 * Moves an inline ad into its own full-screen activity while it is expanded and puts it back when
 * it closes. start builds an intent carrying the ad unit id and launches it with no transition
 * animation. onCreate takes the AdViewContainer for that id out of
 * InlineAdController.pendingViews, records its former parent, moves it into a new RelativeLayout
 * root and adds a close button aligned to the ad's first child. The close button, back press and
 * the container's ModalCallback all lead to closeModal, which re-attaches the view to the recorded
 * parent and finishes.
 */
package com.zendelia.visx.sdk.adview.modal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.safedk.android.utils.Logger

import core.Drawables
import app.ads.manager.InlineAdController

import ad.container.AdViewContainer
import ad.container.BrandingContainerView

class VisxExpandAdModalActivity : Activity() {
    var adView: AdViewContainer? = null
    /**
     * onCreate sets at most one of containerWrapper and parentContainer: a BrandingContainerView
     * parent goes here, and any other parent goes to parentContainer.
     */
    var containerWrapper: BrandingContainerView? = null
    var parentContainer: ViewGroup? = null
    lateinit var rootView: RelativeLayout
    lateinit var modalCallback: AdViewContainer.ModalCallback
    lateinit var closeButton: Button
    fun addLayoutListener(rootView: RelativeLayout) {
        // The listener runs on every global layout pass, so any shift of the ad's first child is
        // undone on the next layout.
        rootView.viewTreeObserver.addOnGlobalLayoutListener { this.resetAdPosition() }
    }

    private fun resetAdPosition() {
        val adContainer = adView

        // The first child of the container is the view being repositioned; it is null when the
        // container is absent or empty.
        val adView = adContainer?.getChildAt(0)
        adView?.y = 0f
    }

    fun addCloseButton() {
        closeButton = Button(this)
        closeButton.setText(Companion.CLOSE_BUTTON_TEXT)

        closeButton.setBackground(this.getDrawable(Drawables.closeButton))
        closeButton.setOnClickListener {
            onCloseClicked()
        }
        // The button goes into the AdViewContainer rather than the root, which is why
        // restoreAdView removes it from the container.
        adView?.addView(closeButton)

        val closeButtonDimensionInDp = 24
        // Converts 24 dp to pixels: at density 2.0 the button is 48 px square, and at 3.0 it is 72
        // px.
        val closeButtonDimension = (closeButtonDimensionInDp * resources.displayMetrics.density).toInt()

        val params = RelativeLayout.LayoutParams(closeButtonDimension, closeButtonDimension)
        val adView = adView?.getChildAt(0)

        // Without a first child, the alignment rules are not applied and the button keeps the
        // params that addView gave it.
        if (adView != null) {
            params.addRule(RelativeLayout.ALIGN_TOP, adView.id)
            params.addRule(RelativeLayout.ALIGN_RIGHT, adView.id)
            closeButton?.layoutParams = params
        }
    }

    private fun onCloseClicked() {
        closeModal()
    }

    fun closeModal() {
        // runOnUiThread runs at once on the UI thread and otherwise posts the work; finish is
        // called in both cases without waiting for it.
        runOnUiThread {
            restoreAdView()
        }
        finish()
    }


    private fun restoreAdView() {
        // rootView is assigned only when a pending view was found, so it may still be
        // uninitialized here.
        if (::rootView.isInitialized) rootView.removeAllViews()
        adView?.let {
            it.notifyCloseExpandedAd()
            // Once closed, this modal no longer answers the ad's close.
            it.modalViewCallback = null
            it.removeView(closeButton)

            // addView below needs a view with no parent, so any remaining parent is detached
            // first.
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }

            containerWrapper?.let { container ->
                if (container.childCount > 0) {
                    // Example: with two children in the wrapper, the ad goes back in at index 1
                    // between them; with one child, the id check below decides whether it goes
                    // after that child or before it.
                    if (container.childCount == 2) {
                        container.addView(it, 1)
                    } else if (container.childCount == 1) {
                        val childId = container.getChildAt(0).id

                        // a child with id 10001 stays below the ad view, any other child goes above it
                        if (childId == 10001) {
                            container.addView(it)
                        } else {
                            container.addView(it, 0)
                        }
                    }
                } else {
                    container.addView(it)
                }
            }

            // Any other former parent gets the view back as its last child.
            parentContainer?.let { container ->
                container.addView(it)
            }
        }
    }

    companion object {
        private const val CLOSE_BUTTON_TEXT = "X"

        fun start(context: Context, adUnitId: String) {
            val intent = createIntent(context, adUnitId)
            // An exception from launching or from the Activity cast is logged instead of being
            // thrown to the caller.
            try {
                safedkStartActivity(context, intent)
                (context as Activity).overridePendingTransition(0, 0)
            } catch (exception: Exception) {
                Log.d("VISX_SDK --->", "VisxExpandAdModalActivity start failed. ", exception)
            }
        }

        fun createIntent(context: Context, adUnitId: String): Intent {
            return Intent(context, VisxExpandAdModalActivity::class.java).apply {
                putExtra("ad_unit_id_key", adUnitId)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the context is not an
                // Activity.
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        fun safedkStartActivity(
            context: Context,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent ends the call without launching anything.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // Zero animations here keep leaving the activity free of transitions, matching the launch
        // in start.
        overridePendingTransition(0, 0);
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeModal()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launching without extras throws here; only a missing id string reaches the null check
        // below.
        val adUnitId = intent.extras!!.getString("ad_unit_id_key")

        if (adUnitId == null) {
            Log.d("VISX_SDK --->", "VisxExpandAdModalActivity onCreate failed. AdUnitId is null")
            finish()
            return
        }

        // Below API 30 the title bar and fullscreen flag must be requested before setContentView;
        // from API 30 the status bar is hidden through the insets controller after content is set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }

        modalCallback = object : AdViewContainer.ModalCallback {
            override fun onClosed() {
                closeModal()
            }
        }

        // Removing the entry means a second lookup with the same id finds nothing; if no view was
        // pending, the block below is skipped.
        adView = InlineAdController.pendingViews.remove(adUnitId) as AdViewContainer?

        adView?.let {
            it.modalViewCallback = modalCallback

            rootView = RelativeLayout(this)

            if (it.parent != null) {
                val parent = it.parent
                if (parent is BrandingContainerView) {
                    containerWrapper = parent
                } else {
                    parentContainer = parent as ViewGroup
                }
                (it.parent as ViewGroup).removeView(it)
            }

            setContentView(rootView)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsetsController = window.insetsController
                windowInsetsController?.hide(WindowInsets.Type.statusBars())
            }

            adView?.let {
                rootView.addView(it)
                rootView.setBackgroundColor(Color.parseColor("#33000000"))
            }

            adView?.let {
                it.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            }

            rootView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            // The listener is registered only after the ad is inside rootView, so its first pass
            // already sees the ad's first child.
            addLayoutListener(rootView)
        }

        // addCloseButton runs after the setup block, so the ad's first child exists when the
        // button is aligned to it.
        addCloseButton()
    }
}
