/*
 * Checks the main screen reached through StartApp.startAgreed. It covers the opening home
 * fragment, the server's settings and year tags in the data manager's cache, and the maintenance
 * banner following those settings. It also covers the drawer's privacy entry that revokes the
 * agreement, the consent form, and the confirmation asked before leaving from the root. Each test
 * starts its own activity and finds dialogs through the Robolectric shadows' latest-dialog
 * lookups.
 */
package com.syrovik.app.mvp.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.api.model.ConfigResponse;
import app.prefs.PrefsStore;

import com.google.gson.Gson;

import com.fcm.R;
import com.syrovik.app.mvp.agreement.UserContentAgreementDialog;
import com.syrovik.app.mvp.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;

/** A1 and A2: the main screen after the agreement, with the settings and years of the server, and its drawer's privacy entries and exit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class GlobalActivityTest {

    @Test
    public void mainScreenOpensHomeWithTheServersSettingsAndYears() throws Exception {
        GlobalActivity main = (GlobalActivity) StartApp.startAgreed();

        assertTrue(main.contentPresenter.getCurrentFragment() instanceof HomeFragment);
        // The loaded settings report no maintenance, which is why the banner below is expected to
        // be GONE.
        assertFalse(main.dataManager.getCache().getProfile().getData().getConfig().getMaintenance());
        assertEquals(View.GONE, main.findViewById(R.id.layout_maintenance).getVisibility());
        // A non-empty tag list shows that the years were loaded along with the settings.
        assertFalse(main.dataManager.getCache().getTags().isEmpty());
    }

    @Test
    public void maintenanceBannerFollowsTheSettings() throws Exception {
        GlobalActivity main = (GlobalActivity) StartApp.startAgreed();
        // Only data.and.maintenance is set in this JSON, and Gson leaves every field it does not
        // find at its default.
        main.dataManager.getCache().setProfile(new Gson().fromJson("{\"data\":{\"and\":{\"maintenance\":true}}}", ConfigResponse.class));
        // The banner does not react to the cache on its own, so the test must call this to make it
        // read the new profile.
        main.updateMaintenanceBanner();

        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_maintenance).getVisibility());
    }

    @Test
    public void revokingTheAgreementAsksForItAgain() throws Exception {
        GlobalActivity main = (GlobalActivity) StartApp.startAgreed();
        StartApp.click(main.findViewById(R.id.menu_privacy));
        // The positive button of the privacy dialog confirms the revocation.
        StartApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.text_positive));

        // Revoking clears the stored agreement and sets the just-revoked flag, and the agreement
        // dialog is shown again at once.
        assertFalse(PrefsStore.hasAgreedUsersContent());
        assertTrue(PrefsStore.isUsersContentAgreementJustRevoked());
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserContentAgreementDialog);
    }

    @Test
    public void consentFormOpensFromTheDrawer() throws Exception {
        GlobalActivity main = (GlobalActivity) StartApp.startAgreed();
        StartApp.click(main.findViewById(R.id.menu_consent));

        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(form);
        assertTrue(form.isShowing());
    }

    @Test
    public void backAtTheRootAsksBeforeClosing() throws Exception {
        GlobalActivity main = (GlobalActivity) StartApp.startAgreed();
        // Back at the root does not finish the activity; it only opens a confirmation dialog.
        main.onBackPressed();
        StartApp.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertFalse(main.isFinishing());

        // The activity finishes only once the confirmation's positive button is tapped.
        StartApp.click(confirm.findViewById(R.id.text_positive));
        assertTrue(main.isFinishing());
    }
}
