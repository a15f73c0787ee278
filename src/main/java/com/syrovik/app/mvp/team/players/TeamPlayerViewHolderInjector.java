/*
 * Assigns the image loader to a TeamPlayerViewHolder directly, instead of through the app
 * component.
 */
package com.syrovik.app.mvp.team.players;

import image.ImageLoader;

/**
 * Injector for view holder.
 */
public final class TeamPlayerViewHolderInjector {
  public static void injectImageLoader(TeamPlayerViewHolder viewHolder, ImageLoader imageLoader) {
    viewHolder.imageLoader = imageLoader;
  }
}
