/*
 * Stores the given ImageLoader in a TableTeamViewHolder's imageLoader field, with no other checks.
 */
package com.syrovik.app.mvp.teams;

import image.ImageLoader;

public final class TableTeamViewHolderBinder {
  public static void setPresenter(com.syrovik.app.mvp.teams.TableTeamViewHolder viewHolder,
      ImageLoader imageLoader) {
    viewHolder.imageLoader = imageLoader;
  }
}
