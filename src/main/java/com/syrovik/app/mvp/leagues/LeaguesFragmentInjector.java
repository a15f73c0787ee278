/*
 * Assigns the image loader that LeaguesFragment uses for its background.
 */
package com.syrovik.app.mvp.leagues;

import image.ImageLoader;

public final class LeaguesFragmentInjector {
  public static void setPresenter(LeaguesFragment target, ImageLoader obj) {
    target.imageLoader = obj;
  }
}
