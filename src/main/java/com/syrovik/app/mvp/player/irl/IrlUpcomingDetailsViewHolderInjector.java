/*
 * Writes an image loader directly into IrlUpcomingDetailsViewHolder's imageLoader field, bypassing
 * the app component.
 */
package com.syrovik.app.mvp.player.irl;

import image.ImageLoader;

public final class IrlUpcomingDetailsViewHolderInjector {

    public static void injectImageLoader(IrlUpcomingDetailsViewHolder holder, ImageLoader value) {
        holder.imageLoader = value;
    }
}
