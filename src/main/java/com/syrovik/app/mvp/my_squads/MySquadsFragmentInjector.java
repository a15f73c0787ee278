package com.syrovik.app.mvp.my_squads;

import image.ImageLoader;

/** Assigns injected dependencies to a {@link MySquadsFragment}. */
public final class MySquadsFragmentInjector {
  /**
   * Writes the package-private imageLoader field, which is why it is not private.
   */
  public static void setImageLoader(MySquadsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
