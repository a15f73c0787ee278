/*
 * Sets PlayerPresenter's package-private navigator and Retrofit fields from outside the class,
 * which works because both classes share a package.
 */
package app.player3;

import app.navigation.ScreenNavigator;

import retrofit2.Retrofit;

public final class PlayerPresenterInjector {

    public static void setFragment(PlayerPresenter player, ScreenNavigator fragment) {
        player.view = fragment;
    }

    public static void setRetrofit(PlayerPresenter player, Retrofit retrofit) {
        player.retrofit = retrofit;
    }
}
