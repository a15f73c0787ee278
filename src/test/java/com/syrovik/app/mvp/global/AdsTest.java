/*
 * Exercises the ad flows on a main screen started with the agreement already given. The first test
 * checks that the ad layout ends in a banner placement. It then opens the first popular player
 * twice: the first time an interstitial dialog shows over the details screen, and the second time
 * none does. The second test pauses and resumes the activity to bring up the app-open ad once.
 * Both tests treat an unchanged ShadowDialog.getLatestDialog result, checked with assertSame, as
 * proof that no new ad dialog was shown.
 */
package com.syrovik.app.mvp.global;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Instrumentation;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fcm.R;
import com.intentsoftware.addapptr.BannerPlacementLayout;
import com.syrovik.app.mvp.player.PlayerDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;

/** A21: the main screen's banner, the interstitial before player details with its cooldown, and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class AdsTest {

    @Test
    public void bannerShowsAndAnInterstitialComesBeforeDetailsOncePerCooldown() throws Exception {
        GlobalActivity main = (GlobalActivity) StartApp.startAgreed();
        ViewGroup banner = main.findViewById(R.id.layout_ad);
        // Only the last child of layout_ad is checked, so other views may come before the banner
        // without breaking this assertion.
        assertTrue(banner.getChildAt(banner.getChildCount() - 1) instanceof BannerPlacementLayout);

        openFirstPopularPlayer(main);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        assertTrue(main.contentPresenter.getCurrentFragment() instanceof PlayerDetailsFragment);
        // Tapping the first child of the dialog's content view closes the interstitial, and the
        // next assertion depends on that tap.
        StartApp.click(((ViewGroup) interstitial.findViewById(android.R.id.content)).getChildAt(0));
        assertFalse(interstitial.isShowing());

        // Going back and settling returns to the popular list, so the same row's view holder is
        // bound again before the second tap.
        main.onBackPressed();
        StartApp.settle();
        openFirstPopularPlayer(main);
        // Within the cooldown no new dialog is created, so the latest dialog is still the one
        // closed above, yet details still open.
        assertSame(interstitial, ShadowDialog.getLatestDialog());
        assertTrue(main.contentPresenter.getCurrentFragment() instanceof PlayerDetailsFragment);
    }

    @Test
    public void appOpenAdShowsOnReturningToTheAppOncePerInterval() throws Exception {
        GlobalActivity main = (GlobalActivity) StartApp.startAgreed();
        // The first due return is skipped once: InterstitialManager's auto-load flag starts set.
        returnToTheApp(main);
        // This is the second return, the first one that actually shows the app-open ad.
        returnToTheApp(main);
        Dialog appOpen = ShadowDialog.getLatestDialog();
        assertTrue(appOpen.isShowing());
        StartApp.click(((ViewGroup) appOpen.findViewById(android.R.id.content)).getChildAt(0));

        // This third return falls inside the interval, so the latest dialog is still the closed
        // app-open ad and nothing is showing.
        returnToTheApp(main);
        assertSame(appOpen, ShadowDialog.getLatestDialog());
        assertFalse(appOpen.isShowing());
    }

    private static void returnToTheApp(GlobalActivity main) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The pause must come before the resume for the activity to treat it as a return, and
        // settle lets the ad work queued on resume run.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        StartApp.settle();
    }

    private static void openFirstPopularPlayer(GlobalActivity main) throws InterruptedException {
        RecyclerView popular = main.findViewById(R.id.recycler);
        // The row's holder must already be bound, which holds once the main screen has laid out
        // its home list.
        StartApp.click(popular.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_main));
    }
}
