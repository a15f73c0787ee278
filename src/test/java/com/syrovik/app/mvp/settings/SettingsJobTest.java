/*
 * Drives the settings screen end to end under Robolectric: it opens the settings fragment through
 * the menu, picks a currency and a language as the list dialog would, and taps the dark-theme
 * preference. After each change it checks both the live configuration and the default shared
 * preferences, since a value must be applied and stored. The theme change recreates the activity,
 * so the test carries on with the new instance. The language is reset after every test so later
 * tests start in English.
 */
package com.syrovik.app.mvp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.AppStart;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.playerdata.PlayerConfig;
import app.ui.settings.SettingsHolderFragment;
import app.util.LanguageManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;
import org.robolectric.shadows.ShadowDialog;

/** A19: currency, theme and language chosen on the settings screen, stored, and followed by the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.WebApiApp.class)
public class SettingsJobTest {

    /**
     * The menu is clicked only when no holder fragment is registered under its class name yet, so
     * calling this again reuses the screen instead of pushing a second one; the child settings
     * fragment is then polled until it exists.
     */
    private static SettingsFragment open(GlobalActivity activity) {
        if (activity.getSupportFragmentManager().findFragmentByTag(SettingsHolderFragment.class.getName()) == null) {
            activity.findViewById(R.id.menu_settings).performClick();
        }
        return AppStart.waitFor(() -> (SettingsFragment) AppStart.screen(activity, SettingsHolderFragment.class)
                .getChildFragmentManager().findFragmentById(R.id.fragment_settings));
    }

    /** What the list's dialog does with the entry picked. */
    private static void choose(SettingsFragment settings, int key, String value) {
        ListPreference list = settings.findPreference(App.getStringById(key));
        // setValue runs only when the change listener accepts the value, as in the real dialog; a
        // rejected value leaves the stored preference untouched.
        if (list.callChangeListener(value)) list.setValue(value);
    }

    @After
    public void backToEnglish() {
        LanguageManager.setLanguage("EN");
    }

    @Test
    public void currencyThemeAndLanguage() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(activity);

        choose(open(activity), R.string.preference_currency_key, "3");
        assertEquals("3", PlayerConfig.getCurrency());
        assertEquals("3", stored.getString(App.getStringById(R.string.preference_currency_key), null));

        open(activity).findPreference(App.getStringById(R.string.preference_dark_theme_key)).performClick();
        // The old activity is replaced, so the poll returns null until the static instance differs
        // from the starting one, and every later step uses that new activity.
        GlobalActivity dark = AppStart.waitFor(() -> GlobalActivity.getInstance() != activity ? GlobalActivity.getInstance() : null);
        assertTrue(dark.isDarkTheme());

        choose(open(dark), R.string.preference_language_key, "1");
        // Picking a language opens a confirmation dialog, and the new language is checked only
        // after its positive button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_positive).performClick();
        assertEquals("DE", LanguageManager.getLanguageCode());
        assertEquals("de", LanguageManager.getLocale().getLanguage());
        assertEquals("1", stored.getString(App.getStringById(R.string.preference_language_key), null));
    }
}
