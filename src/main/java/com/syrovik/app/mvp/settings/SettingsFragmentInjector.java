/*
 * Static setters that write each dependency straight into SettingsFragment's package-private
 * fields, which is why this class shares that package. Each setter overwrites its field without
 * checks, so passing null clears it.
 */
package com.syrovik.app.mvp.settings;

import eventbus.EventBus;
import app.navigation.ScreenNavigator;
import app.prefs.PrefsStore;

import dialogs.DialogManager;

import retrofit2.Retrofit;

public final class SettingsFragmentInjector {
  public static void setDialogView(SettingsFragment target, DialogManager dialogView) {
    target.dialogView = dialogView;
  }

  public static void setCurrencyPresenter(SettingsFragment target, EventBus currencyPresenter) {
    target.currencyPresenter = currencyPresenter;
  }

  public static void setLanguagePresenter(SettingsFragment target, ScreenNavigator languagePresenter) {
    target.languagePresenter = languagePresenter;
  }

  public static void setUserSession(SettingsFragment target, PrefsStore userSession) {
    target.userSession = userSession;
  }

  public static void setRetrofit(SettingsFragment target, Retrofit retrofit) {
    target.retrofit = retrofit;
  }
}
