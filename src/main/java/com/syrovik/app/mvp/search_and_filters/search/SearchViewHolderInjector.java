/*
 * Assigns the image loader of a SearchViewHolder by writing its package-visible field directly.
 */
package com.syrovik.app.mvp.search_and_filters.search;

import image.ImageLoader;

public final class SearchViewHolderInjector {
  public static void setImageLoader(SearchViewHolder target, ImageLoader imageLoader) {
    target.imageLoader = imageLoader;
  }
}
