/*
 * Stores an ImageLoader into a view holder's presenter field for dependency injection.
 */
package com.syrovik.app.common.images_scroller;

import image.ImageLoader;

public final class ImageScrollerPresenterInjector {
  public static void injectPresenter(ImageScrollerItemViewHolder target, ImageLoader presenter) {
    target.presenter = presenter;
  }
}
