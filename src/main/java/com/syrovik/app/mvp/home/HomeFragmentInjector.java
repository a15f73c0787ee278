package com.syrovik.app.mvp.home;

import image.ImageLoader;

/**
 * Sets the package-private imageLoader field directly.
 */
public final class HomeFragmentInjector {
/** Injects dependencies into the fields in {@link HomeFragment}. */
public static void injectImageLoader(HomeFragment target, ImageLoader imageLoader) {
  target.imageLoader = imageLoader;
}
}
