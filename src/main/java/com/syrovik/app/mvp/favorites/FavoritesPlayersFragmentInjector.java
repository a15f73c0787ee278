/*
 * Static setter that writes the fragment's package-private imageLoader field from code in the same
 * package.
 */
package com.syrovik.app.mvp.favorites;

import image.ImageLoader;

public final class FavoritesPlayersFragmentInjector  {

    public static void setImageLoader(final FavoritesPlayersFragment target, final ImageLoader value) {
        target.imageLoader = value;
    }
}
