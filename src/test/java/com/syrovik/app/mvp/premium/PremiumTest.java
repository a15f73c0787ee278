/*
 * Checks the premium state in a fresh session from two sides. With no billing store, the premium
 * screen says nothing can be bought and hides the subscribe button. A purchase handed straight to
 * AccountManager's onPurchasesUpdated turns premium on, hides the banner ad and stops
 * interstitials. AccountManager and InterstitialManager are reached through getInstance, so the
 * state checked is the one the running app reads.
 */
package com.syrovik.app.mvp.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import account.AccountManager;

import app.ads.InterstitialManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.fcm.R;
import com.syrovik.app.App;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;

/** A20: the premium screen with no store, and the premium gate, closed until a purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class PremiumTest {

    @Test
    public void premiumScreenWithoutAStoreCannotSell() throws Exception {
        Activity main = StartApp.startAgreed();
        StartApp.click(main.findViewById(R.id.menu_premium));

        assertEquals(App.getStringById(R.string.premium_can_not_be_purchased), ((TextView) main.findViewById(R.id.text_terms)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.text_subscribe).getVisibility());
        // No purchase has reached AccountManager, so premium must still be off.
        assertFalse(AccountManager.getInstance().isPremium());
    }

    @Test
    public void onlyAPurchaseOpensThePremiumGate() throws Exception {
        Activity main = StartApp.startAgreed();
        // The banner shows at the start, which proves the user begins without premium. The later
        // GONE can then only come from the purchase.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_ad).getVisibility());

        // A purchase for the premium product arrives with an OK response, the same path a store
        // callback takes. settle lets the ad layout react before the checks run.
        AccountManager.getInstance().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase("{\"productId\":\"premium\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "")));
        StartApp.settle();

        assertTrue(AccountManager.getInstance().isPremium());
        assertEquals(View.GONE, main.findViewById(R.id.layout_ad).getVisibility());
        // With premium on, asking for an interstitial must create no dialog at all. A null latest
        // dialog proves none was shown in this test.
        InterstitialManager.getInstance(App.getInstance()).showInterstitial();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
