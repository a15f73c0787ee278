/*
 * Stores an ImageLoader in a nation view holder's package-private imageLoader field from outside
 * the holder.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.nation;

import image.ImageLoader;

public final class FilterChooserNationItemInjector {
  public static void setImageLoader(FilterChooserNationItemViewHolder target,
      ImageLoader imageLoader) {
    target.imageLoader = imageLoader;
  }
}
