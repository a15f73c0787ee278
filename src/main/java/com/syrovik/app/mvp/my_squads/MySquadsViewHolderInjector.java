package com.syrovik.app.mvp.my_squads;

import image.ImageLoader;

/** Assigns injected dependencies to a {@link MySquadsViewHolder}. */
public final class MySquadsViewHolderInjector {
  /**
   * Writes the package-private imageLoader field, which is why it is not private.
   */
  public static void setImageLoader(MySquadsViewHolder instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
