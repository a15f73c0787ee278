/*
 * Covers the account flow under AppStart.WebApiApp. A wrong login leaves nothing stored, and a
 * right one stores the user. A newly built main screen keeps the session, logging out clears it,
 * and a confirmed deletion request logs the user out. The second test seeds a session the server
 * rejects and expects it dropped. Server answers arrive asynchronously, so the tests poll visible
 * UI with AppStart.waitFor, while PrefsStore reads happen directly once that UI state is reached.
 */
package com.syrovik.app.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fcm.R;
import com.google.gson.Gson;
import com.syrovik.app.App;
import com.syrovik.app.AppStart;
import com.syrovik.app.model.login.LoginData;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.settings.SettingsFragment;

import app.prefs.PrefsStore;
import app.ui.settings.SettingsHolderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;
import org.robolectric.shadows.ShadowDialog;

/** A18: log in, the session kept across a restart, log out, and the account-deletion request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.WebApiApp.class)
public class LoginJobTest {

    private static void login(GlobalActivity activity, String password) {
        // The drawer's login entry opens LoginFragment, and the username is always "demo"; only
        // the password varies.
        AppStart.tap(activity.findViewById(R.id.text_login));
        View screen = AppStart.screen(activity, LoginFragment.class).getView();
        ((TextView) screen.findViewById(R.id.edit_name)).setText("demo");
        ((TextView) screen.findViewById(R.id.edit_password)).setText(password);
        AppStart.tap(screen.findViewById(R.id.button_login));
    }

    private static boolean loggedIn(GlobalActivity activity) {
        // Logged-in state is read from the logout entry's visibility, so it reflects the UI after
        // the server has answered rather than the stored prefs.
        return activity.findViewById(R.id.text_logout).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loginRestartLogoutAndDeletionRequest() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        login(activity, "wrong");
        // A wrong password shows the incorrect-login text somewhere in the window, and nothing is
        // stored for the user.
        AppStart.waitFor(() -> AppStart.shows(activity.getWindow().getDecorView(), App.getStringById(R.string.incorrect_login_or_password)));
        assertNull(new PrefsStore().getUser());

        login(activity, "demo1234");
        AppStart.waitFor(() -> loggedIn(activity));
        assertEquals("demo", new PrefsStore().getUser().getUsername());

        // A new main screen checks the stored session with the server and keeps it.
        GlobalActivity restarted = Robolectric.buildActivity(GlobalActivity.class).setup().get();
        // The new instance built with setup runs through resume and must show the logout entry on
        // its own, since this test does not log it in.
        AppStart.waitFor(() -> loggedIn(restarted));
        AppStart.tap(restarted.findViewById(R.id.text_logout));
        assertTrue(restarted.findViewById(R.id.text_login).getVisibility() == View.VISIBLE);
        assertNull(new PrefsStore().getUser());

        login(restarted, "demo1234");
        AppStart.waitFor(() -> loggedIn(restarted));
        AppStart.tap(restarted.findViewById(R.id.menu_settings));
        // The settings preference fragment is a child of the holder screen, found in its
        // fragment_settings container.
        SettingsFragment settings = (SettingsFragment) AppStart.screen(restarted, SettingsHolderFragment.class)
                .getChildFragmentManager().findFragmentById(R.id.fragment_settings);
        // Clicking the delete-account preference opens a question dialog rather than acting at
        // once.
        settings.findPreference(App.getStringById(R.string.preference_delete_account_key)).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        AppStart.tap(question.findViewById(R.id.text_positive));
        // After the positive answer the logout entry disappears and the stored user is cleared.
        AppStart.waitFor(() -> !loggedIn(restarted));
        assertNull(new PrefsStore().getUser());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsDroppedAndALoginOffered() throws Exception {
        // The stored token is one the server does not accept, and it is saved before start so the
        // startup check sees it.
        new PrefsStore().saveUser(new Gson().fromJson("{\"userID\":\"1\",\"username\":\"demo\",\"j_token\":\"stale\"}", LoginData.class));
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        AppStart.waitFor(() -> new PrefsStore().getUser() == null);
        assertTrue(activity.findViewById(R.id.text_login).getVisibility() == View.VISIBLE);
        // Besides dropping the session, the app shows the relogin message in its latest dialog.
        assertTrue(AppStart.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), App.getStringById(R.string.relogin_message)));
    }
}
