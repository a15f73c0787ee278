/*
 * Builds the settings screen from R.xml.preferences and connects four preferences to handlers.
 * Dark theme and currency changes go to GlobalActivity; a currency change also updates
 * PlayerConfig and posts an event on currencyPresenter. A language change asks for confirmation
 * before it is applied, and the delete-account entry opens a confirm dialog. Dependencies are
 * injected in the instance initializer, onCreatePreferences inflates the screen, and onCreateView
 * then looks preferences up in it, so that order must hold. Every key looked up must exist in the
 * XML, because each found preference is used directly.
 */
package com.syrovik.app.mvp.settings;

import events.NewFiltersEvent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import eventbus.EventBus;
import app.navigation.ScreenNavigator;
import app.network.LoginApi;
import app.playerdata.PlayerConfig;
import app.prefs.PrefsStore;
import app.util.LanguageManager;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.login.LoginData;
import com.syrovik.app.mvp.global.GlobalActivity;

import dialogs.DialogManager;

import retrofit2.Retrofit;

public class SettingsFragment extends PreferenceFragmentCompat {
    DialogManager dialogView;
    EventBus currencyPresenter;
    ScreenNavigator languagePresenter;
    PrefsStore userSession;
    Retrofit retrofit;
    /**
     * Language summary text captured in setupPreferences and written back to the language
     * preference's summary when a change is declined.
     */
    private String selectedLanguage;
    // Language stored before a change, restored when the change is declined
    private String savedCurrency;
    private LoginApi accountApi;

    {
        // Runs during construction, before onCreate, so the injected fields are set by the time
        // any callback runs. This includes retrofit, which onCreatePreferences uses.
        App.getAppComponent()
                .inject(this);
    }

    /**
     * Needs a stored user with a token; otherwise the common error dialog is shown, as it is when
     * the listener reports failure. On success it shows a confirmation, then hides the delete
     * entry if the session is no longer logged in.
     */
    private void deleteAccount() {
        LoginData loginData = userSession.getUser();

        if(loginData != null && loginData.getToken() != null) {
            GlobalActivity.getInstance()
                    .loadData(
                            new GlobalActivity.ResultListener() {
                                @Override
                                public void onSuccess() {
                                    dialogView.showOkDialog(App.getStringById(R.string.delete_account_success));
                                    updateDeleteAccountPref();
                                }

                                @Override
                                public void onError() {
                                    dialogView.showOkDialog(App.getStringById(R.string.common_error));
                                }
                            });
        } else {
            dialogView.showOkDialog(App.getStringById(R.string.common_error));
        }
    }

    /**
     * Returning true lets the preference store the new value. With no GlobalActivity, the value is
     * still accepted, but PlayerConfig, the currency buttons and the filter event are left
     * untouched.
     */
    private boolean onCurrencyChanged (Preference preference, Object newValue) {
        if(GlobalActivity.getInstance() == null)
            return true;

        String newCurrencyValue = (String) newValue;

        PlayerConfig.setCurrency(newCurrencyValue);
        GlobalActivity.getInstance().updateCurrencyButtons(newCurrencyValue);
        // Posted after PlayerConfig and the buttons are updated, so any handler runs with the new
        // currency already set.
        currencyPresenter.post(new NewFiltersEvent());

        return true;
    }

    /**
     * Only hides the entry; when the user is logged in, its visibility is left as it is, and this
     * method never makes it visible.
     */
    private void updateDeleteAccountPref() {
        if(userSession.isLoggedIn() == false) {
            Preference preference = getPreferenceScreen()
                    .findPreference(getString(R.string.preference_delete_account_key));

            preference.setVisible(false);
        }
    }

    @Override
    public View onCreateView(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup container,
            @Nullable
            Bundle savedInstanceState) {

        // The preference screen already exists here, because PreferenceFragmentCompat runs
        // onCreatePreferences from onCreate, before onCreateView.
        updateDeleteAccountPref();

        setupPreferences();

        // Captured after setupPreferences on every view creation, so a decline restores the
        // language that was in effect when the screen was built.
        savedCurrency = PrefsStore.getDeviceLanguage();

        return super.onCreateView(inflater, container, savedInstanceState);

    }
    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        // s is the root key passed in; when it is null the whole XML hierarchy is used.
        setPreferencesFromResource(R.xml.preferences, s);
        accountApi = retrofit.create(LoginApi.class);
    }

    /**
     * Static because it needs no fragment state; returning true lets the switch keep its new
     * value.
     */
    private static boolean onDarkThemeChanged(Preference preference, Object newValue) {
        GlobalActivity.getInstance().onThemePreferenceChanged(newValue);
        return true;
    }

    /**
     * Returns true before the user answers, so the new value is stored at once; the dialog's
     * decline paths undo it.
     */
    private boolean onLanguageChanged(Preference preference, Object newValue) {
        String language = (String) newValue;
        showLanguageDialog(language);
        return true;
    }

    private boolean onDeleteAccountClicked(Preference preference) {
        showDeleteAccountDialog();
        return true;
    }

    private void setupPreferences() {
        Preference darkThemePrefs = getPreferenceScreen()
                .findPreference(getString(R.string.preference_dark_theme_key));
        darkThemePrefs.setOnPreferenceChangeListener(
                (Preference preference, Object newValue) ->
                        onDarkThemeChanged(preference, newValue));

        Preference currencyPrefs = getPreferenceScreen()
                .findPreference(getString(R.string.preference_currency_key));
        currencyPrefs.setOnPreferenceChangeListener(
                (Preference preference, Object newValue) ->
                        onCurrencyChanged(preference, newValue));

        Preference languagePrefs = getPreferenceScreen()
                .findPreference(getString(R.string.preference_language_key));

        // The language preference needs a summary at this point, since toString is called on it.
        selectedLanguage = languagePrefs.getSummary().toString();
        languagePrefs.setOnPreferenceChangeListener(
                (Preference preference, Object newValue) ->
                        onLanguageChanged(preference, newValue));


        Preference deleteAccountPrefs = getPreferenceScreen()
                .findPreference(getString(R.string.preference_delete_account_key));

        deleteAccountPrefs.setOnPreferenceClickListener(
                (Preference preference) ->
                        onDeleteAccountClicked(preference));

    }

    /**
     * Only the confirm button acts; negative, neutral and cancel close the dialog with no effect.
     */
    private void showDeleteAccountDialog() {
        String question = App.getStringById(R.string.delete_account_question);
        String yes = App.getStringById(R.string.word_yes);
        String no = App.getStringById(R.string.word_no);

        dialogView.showMessageDialogWithCallback(question, yes, no, null, new DialogManager.MessageCallback() {
            @Override
            public void onNegative() { }

            @Override
            public void onConfirm() {
                deleteAccount();
            }

            @Override
            public void onNeutral() {}

            @Override
            public void onCancel() {}
        });
    }

    /**
     * Confirm switches the app language and restarts through GlobalActivity if one exists.
     * Negative and cancel both restore savedCurrency through PrefsStore and put the captured
     * summary back.
     */
    private void showLanguageDialog(String language) {
        String question = App.getStringById(R.string.language_warning);
        String yes = App.getStringById(R.string.word_yes);
        String no = App.getStringById(R.string.word_no);

        dialogView.showMessageDialogWithCallback(question, yes, no, null, new DialogManager.MessageCallback() {
            @Override
            public void onNegative() {
                PrefsStore.saveLanguage(savedCurrency);
                Preference preference = getPreferenceScreen()
                        .findPreference(getString(R.string.preference_language_key));
                preference.setSummary(selectedLanguage);
            }
            @Override
            public void onConfirm() {
                // The chosen preference value is mapped to a language code before it is applied.
                // updateContext is called before restartApp, so the application context is
                // refreshed first.
                String languageCode = LanguageManager.codeFromValue(language);
                LanguageManager.setLanguage(languageCode);

                App.getInstance().updateContext();

                if(GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().restartApp();
                }
            }

            @Override
            public void onNeutral() {}

            @Override
            public void onCancel() {
                PrefsStore.saveLanguage(savedCurrency);
                Preference preference = getPreferenceScreen()
                        .findPreference(getString(R.string.preference_language_key));
                preference.setSummary(selectedLanguage);
            }
        });
    }
}
