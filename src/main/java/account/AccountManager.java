/*
 * Tracks whether the user holds the one premium subscription on Google Play and exposes that as a
 * single flag. start() connects the BillingClient, or re-reads at once if it is already connected.
 * On success, querySubscription fetches the subscription's details, which getPrice, getTrialPeriod
 * and startPurchase use, and the owned purchases, which go to setPurchased. Purchases made through
 * startPurchase come back to onPurchasesUpdated, because the client was built with this object as
 * its listener. Every change of the flag posts a reload of the main screen's ads on the handler.
 */
package account;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Premium state over Play Billing: one subscription, whose purchase makes the account premium and
 * ad-free (one flag under both names). start() connects to the store and reads the subscription's
 * price, trial and any purchase; with no store the account stays unpaid and the price is "n/a".
 */
public class AccountManager implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Product id of the subscription, used both to query its details and to pick it out of the
     * owned purchases.
     */
    private static final String SKU_PREMIUM = "premium";

    private static AccountManager instance;

    private final BillingClient billingClient;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until the details query answers with the subscription; getPrice, getTrialPeriod and
     * startPurchase all fall back while it is null.
     */
    private SkuDetails skuDetails;
    private boolean purchased = false;

    private AccountManager(Context context) {
        // Pending purchases reach hasPremium with state PENDING and are not counted until they
        // become PURCHASED.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    /**
     * The first call builds the manager from the application context, so it holds no activity;
     * later calls return the same object.
     */
    public static AccountManager getInstance() {
        if (instance == null) instance = new AccountManager(App.getAppContext());
        return instance;
    }

    /**
     * Premium changes are posted on this handler, so the screens update on its thread.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Can be called again, for example on resume: a connected client re-reads price and purchases
     * at once, otherwise the read waits for onBillingSetupFinished.
     */
    public void start() {
        if (billingClient.isReady()) {
            querySubscription();
        } else {
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult result) {
        // Without a store the result is BILLING_UNAVAILABLE: nothing is read and the account stays unpaid.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) querySubscription();
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    private void querySubscription() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(SKU_PREMIUM)).setType(BillingClient.SkuType.SUBS).build();
        // The two queries run independently, so the price may arrive before or after the purchase
        // state; a failed or empty answer leaves the previous details in place.
        billingClient.querySkuDetailsAsync(params, (result, details) -> {
            if (details != null && !details.isEmpty()) skuDetails = details.get(0);
        });
        // The store's list is the whole truth: a subscription no longer in it has ended.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (result, purchases) -> {
            // A failed query keeps the current flag rather than reading the failure as "not
            // purchased".
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) setPurchased(hasPremium(purchases));
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, List<Purchase> purchases) {
        // This list holds only the purchases just made, so it can turn premium on but never off; a
        // cancelled flow or an error changes nothing.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && hasPremium(purchases)) setPurchased(true);
    }

    private boolean hasPremium(List<Purchase> purchases) {
        if (purchases == null) return false;
        for (Purchase purchase : purchases) {
            // Only a completed purchase of the premium product counts, and the first match ends
            // the search.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains(SKU_PREMIUM)) {
                // An unacknowledged purchase is acknowledged here as a side effect, whichever
                // caller found it. The acknowledgement's result is ignored, and a client that is
                // not ready leaves it for the next check.
                if (!purchase.isAcknowledged() && billingClient.isReady()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), r -> { });
                }
                return true;
            }
        }
        return false;
    }

    private void setPurchased(boolean value) {
        if (purchased == value) return;
        purchased = value;
        // The main screen reloads its ads, which drops them once the account is premium.
        handler.post(() -> {
            // With no main screen there is nothing to reload; the flag still holds the new value
            // for the next screen that reads it.
            if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance().loadAds();
        });
    }

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isPremium() {
        return purchased;
    }

    public boolean isAdFree() {
        return purchased;
    }

    /**
     * The store's formatted price, or the "not available" text while the subscription is unknown.
     */
    public String getPrice() {
        if (skuDetails == null) return App.getStringById(R.string.purchase_price_n_a);
        return skuDetails.getPrice();
    }

    /**
     * The subscription's free trial as an ISO-8601 period ("P7D"); null when it has none, and empty
     * while the subscription is unknown.
     */
    public String getTrialPeriod() {
        if (skuDetails == null) return "";
        String period = skuDetails.getFreeTrialPeriod();
        return period == null || period.isEmpty() ? null : period;
    }

    /**
     * Days in an ISO-8601 period, with a month as 30 days and a year as 365: "P1W" gives 7,
     * "P1M" 30 and "P3D" 3. Anything else gives 0.
     */
    public static int parseTrialDays(String period) {
        // Units must come in the order Y, M, W, D, so "P1D1W" fails. For example, "P1Y2M" captures
        // 1 and 2, giving 365 + 2 × 30 = 425. "P" alone matches with every group null and gives 0,
        // and null is matched as an empty string, which fails.
        Matcher m = Pattern.compile("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?").matcher(period == null ? "" : period);
        if (!m.matches()) return 0;
        int[] days = {365, 30, 7, 1};
        int total = 0;
        for (int i = 0; i < days.length; i++) {
            if (m.group(i + 1) != null) total += Integer.parseInt(m.group(i + 1)) * days[i];
        }
        return total;
    }

    /**
     * Opens the store's purchase flow on the main screen; without the subscription's details there is
     * nothing to buy.
     */
    public void startPurchase() {
        if (skuDetails == null || GlobalActivity.getInstance() == null) return;
        billingClient.launchBillingFlow(GlobalActivity.getInstance(),
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }
}
