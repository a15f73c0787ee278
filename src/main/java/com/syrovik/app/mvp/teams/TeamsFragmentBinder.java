/*
 * Writes the given ImageLoader into a TeamsFragment's imageLoader field; nothing else.
 */
package com.syrovik.app.mvp.teams;

import image.ImageLoader;

public final class TeamsFragmentBinder {
  public static void setPresenter(TeamsFragment viewHolder, ImageLoader imageLoader) {
    viewHolder.imageLoader = imageLoader;
  }
}
