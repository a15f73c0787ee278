/*
 * Static helpers assign an app repository, an image loader and a screen navigator straight into a
 * PlayerDetailsFragment's fields, one dependency per method, with no checks on the values passed.
 */
package com.syrovik.app.mvp.player;

import app.prefs.AppRepository;
import app.navigation.ScreenNavigator;
import image.ImageLoader;

// Field injection for PlayerDetailsFragment.
public final class PlayerDetailsFragmentSetters {
    /**
     * Any value, including null, is stored as given, so the fragment must not use these fields
     * before the matching call has run.
     */
    public static void injectAppRepository(PlayerDetailsFragment target, AppRepository repo) {
        target.repository = repo;
    }

    public static void injectImageLoader(PlayerDetailsFragment target, ImageLoader imageLoader) {
        target.imageLoader = imageLoader;
    }

    public static void injectScreenNavigator(PlayerDetailsFragment target, ScreenNavigator screenNavigator) {
        target.navigator = screenNavigator;
    }
}
