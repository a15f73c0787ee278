/*
 * Static setters that assign PremiumFragment's package-private imageLoader and presenter fields,
 * which only works from inside the same package.
 */
package com.syrovik.app.mvp.premium;

import image.ImageLoader;
import app.navigation.ScreenNavigator;

public final class PremiumFragmentInjector {
    public static void injectImageLoader(PremiumFragment frag, final ImageLoader loader) {
        frag.imageLoader = loader;
    }

    public static void injectPresenter(PremiumFragment frag, final ScreenNavigator presenter) {
        frag.presenter = presenter;
    }
}
