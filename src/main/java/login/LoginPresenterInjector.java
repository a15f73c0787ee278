/*
 * Writes LoginPresenter's package-private retrofit and userStorage fields directly, with no
 * checks, so they can be injected.
 */
package login;

import app.prefs.PrefsStore;

import retrofit2.Retrofit;

public final class LoginPresenterInjector {
  public static void injectUserStorage(LoginPresenter instance, PrefsStore userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectRetrofit(LoginPresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
