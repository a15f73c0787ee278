package com.syrovik.app.mvp.global;

import app.navigation.ScreenNavigator;
import app.prefs.PrefsStore;

import retrofit2.Retrofit;

/**
 * Writes GlobalPresenter's package-private injected fields one at a time, with no null checks.
 * This is why it stays in the same package.
 */
public final class GlobalPresenterInjector {
/** Injects dependencies into the fields in {@link GlobalPresenter}. */
public static void injectNavigator(GlobalPresenter target, ScreenNavigator navigator) {
  target.navigator = navigator;
}

/** Injects dependencies into the fields in {@link GlobalPresenter}. */
public static void injectPrefs(GlobalPresenter target, PrefsStore prefs) {
  target.prefs = prefs;
}

/** Injects dependencies into the fields in {@link GlobalPresenter}. */
public static void injectRetrofit(GlobalPresenter target, Retrofit retrofit) {
  target.retrofit = retrofit;
}
}
