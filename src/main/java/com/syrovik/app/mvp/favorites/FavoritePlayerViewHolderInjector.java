/*
 * Static setters write the view holder's package-private imageLoader and versionRepository fields,
 * so code in the same package can supply these dependencies without a constructor argument.
 */
package com.syrovik.app.mvp.favorites;

import image.ImageLoader;
import app.prefs.AppRepository;

public final class FavoritePlayerViewHolderInjector  {

    public static void setVersionRepository(final FavoritePlayerViewHolder target, final AppRepository value) {
        target.versionRepository = value;
    }
    public static void setImageLoader(final FavoritePlayerViewHolder target, final ImageLoader value) {
        target.imageLoader = value;
    }
}
