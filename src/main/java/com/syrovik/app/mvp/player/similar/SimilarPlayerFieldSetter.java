/*
 * Writes an ImageLoader into a SimilarPlayerViewHolder's imageLoader field, replacing any earlier
 * value.
 */
package com.syrovik.app.mvp.player.similar;

import image.ImageLoader;

public final class SimilarPlayerFieldSetter {

  public static void setImageLoader(SimilarPlayerViewHolder target, ImageLoader imageLoader) {
    target.imageLoader = imageLoader;
  }
}
