/*
 * Provides static setters that assign CommonPlayerCard's three injected fields directly, which
 * works because the fields are package-visible and this class is in the same package. Each setter
 * overwrites the value the app component injected in init, so it has effect only when called after
 * the card is constructed.
 */
package com.syrovik.app.common.player_card;

import app.prefs.AppRepository;
import image.ImageLoader;
import app.navigation.ScreenNavigator;

public final class PlayerCardInjector {
    public static void setNavigator(CommonPlayerCard target, ScreenNavigator navigator) {
        target.navigator = navigator;
    }

    public static void setImageLoader(CommonPlayerCard target, ImageLoader imageLoader) {
        target.imageLoader = imageLoader;
    }

    public static void setAppSettings(CommonPlayerCard target, AppRepository appSettings) {
        target.appSettings = appSettings;
    }
}
