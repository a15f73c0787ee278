/*
 * Lets outside code set the imageLoader field on a PlayersFragment.
 */
package com.syrovik.app.mvp.players;

import image.ImageLoader;

public final class PlayersFragmentInjector {
    public static void setImageLoader(PlayersFragment obj, ImageLoader o) {
        ((PlayersFragment)obj).imageLoader = o;
    }
}
