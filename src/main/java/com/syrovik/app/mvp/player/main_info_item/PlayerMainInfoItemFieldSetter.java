/*
 * Static helpers that write dependencies straight into a PlayerMainInfoItemViewHolder's
 * package-visible fields, one helper per field. Each simply overwrites the field, so a second call
 * replaces the earlier value, and nothing here checks for null.
 */
package com.syrovik.app.mvp.player.main_info_item;

import app.prefs.AppRepository;
import app.navigation.ScreenNavigator;
import eventbus.EventBus;
import image.ImageLoader;

public final class PlayerMainInfoItemFieldSetter {

  /**
   * The AppRepository argument is stored in the holder's field named favoritesManager.
   */
  public static void setFavoritesManager(PlayerMainInfoItemViewHolder target,
      AppRepository favoritesManager) {
    target.favoritesManager = favoritesManager;
  }

  public static void setEventBus(PlayerMainInfoItemViewHolder target, EventBus eventBus) {
    target.eventBus = eventBus;
  }

  public static void setImageLoader(PlayerMainInfoItemViewHolder target,
      ImageLoader imageLoader) {
    target.imageLoader = imageLoader;
  }

  public static void setNavigator(PlayerMainInfoItemViewHolder target,
      ScreenNavigator navigator) {
    target.navigator = navigator;
  }
}
