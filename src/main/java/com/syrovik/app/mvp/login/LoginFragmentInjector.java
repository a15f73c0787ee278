/*
 * Assigns the two injected fields of a LoginFragment from outside the class. The fields are
 * package-private so that this helper in the same package can reach them.
 */
package com.syrovik.app.mvp.login;

import app.navigation.ScreenNavigator;

import image.ImageLoader;

/** Assigns injected dependencies to a {@link LoginFragment}. */
public final class LoginFragmentInjector {
  public static void setImageLoader(LoginFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setUserPresenter(LoginFragment instance, ScreenNavigator userPresenter) {
    instance.userPresenter = userPresenter;
  }
}
