/*
 * Runs the app from its launcher intent over fresh preferences in two ways. The first run has no
 * agreement stored and steps through the dialog's checkbox and agree button; the second saves the
 * agreement beforehand. Both runs end with GlobalActivity as the next activity started.
 */
package com.syrovik.app.mvp.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import app.prefs.PrefsStore;

import com.fcm.R;
import com.syrovik.app.mvp.global.GlobalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;

/** A1: the first run asks for the user-content agreement, stores it and goes on to the main screen; later runs skip it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class AgreementTest {

    @Test
    public void firstRunAsksTheAgreementThenOpensTheMainScreen() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserContentAgreementDialog);
        View agree = dialog.findViewById(R.id.button_agree);
        // The agree button stays hidden until the checkbox is ticked, so it cannot be tapped
        // first.
        assertEquals(View.GONE, agree.getVisibility());

        StartApp.click(dialog.findViewById(R.id.checkbox_agree));
        assertEquals(View.VISIBLE, agree.getVisibility());
        StartApp.click(agree);

        assertTrue(PrefsStore.hasAgreedUsersContent());
        assertEquals(GlobalActivity.class.getName(), StartApp.nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterRunSkipsTheAgreement() throws Exception {
        // Saving the agreement before launch is what leads the start path past the dialog, so no
        // dialog is ever recorded.
        PrefsStore.saveUsersContentAgreement(true);
        StartApp.launch(StartApp.launcherIntent());

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(GlobalActivity.class.getName(), StartApp.nextStarted().getComponent().getClassName());
    }
}
