/*
 * Assigns the image loader that LeagueViewHolder uses to load logos.
 */
package com.syrovik.app.mvp.leagues;

import image.ImageLoader;

public final class LeagueViewHolderInjector {
  public static void setPresenter(LeagueViewHolder target, ImageLoader obj) {
    target.imageLoader = obj;
  }
}
