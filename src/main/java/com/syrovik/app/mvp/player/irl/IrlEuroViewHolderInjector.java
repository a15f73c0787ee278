/*
 * Assigns an image loader straight into an IrlEuroViewHolder's package-visible field.
 */
package com.syrovik.app.mvp.player.irl;

import image.ImageLoader;

public final class IrlEuroViewHolderInjector {

    public static void injectImageLoader(IrlEuroViewHolder holder, ImageLoader value) {
        holder.imageLoader = value;
    }
}
