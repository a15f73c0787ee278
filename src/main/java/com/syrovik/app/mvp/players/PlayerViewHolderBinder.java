/*
 * Lets outside code set the imageLoader field on a PlayerViewHolder.
 */
package com.syrovik.app.mvp.players;

import image.ImageLoader;

public final class PlayerViewHolderBinder {
    public static void setImageLoader(PlayerViewHolder obj, ImageLoader o) {
        ((PlayerViewHolder)obj).imageLoader = o;
    }
}
