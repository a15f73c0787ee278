/*
 * Stores an ImageLoader in a league view holder's package-private imageLoader field from outside
 * the holder.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.league;

import image.ImageLoader;

public final class FilterChooserLeagueItemInjector {
  public static void setImageLoader(FilterChooserLeagueItemViewHolder target,
      ImageLoader imageLoader) {
    target.imageLoader = imageLoader;
  }
}
