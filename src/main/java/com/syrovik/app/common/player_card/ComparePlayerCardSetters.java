/*
 * Static helpers that inject an ImageLoader and a ScreenNavigator into a ComparePlayerCard by
 * writing its fields directly from outside that class.
 */
package com.syrovik.app.common.player_card;

import app.navigation.ScreenNavigator;
import image.ImageLoader;

public final class ComparePlayerCardSetters {

    public static void setImageLoader(ComparePlayerCard target, ImageLoader imageLoader) {
        target.imageLoader = imageLoader;
    }

    public static void setNavigator(ComparePlayerCard target, ScreenNavigator navigator) {
        target.navigator = navigator;
    }
}
