/*
 * Static setters that assign dependencies into BuilderFragment's package-private fields.
 * setSquadPresenter fills imageLoader and setUserSession fills squadRepository, so the method
 * names do not match the fields.
 */
package com.syrovik.app.mvp.squad;

import app.prefs.PrefsStore;

import dialogs.DialogManager;

import image.ImageLoader;

public final class BuilderFragmentInjector {
  public static void setDialogView(BuilderFragment target, DialogManager dialogView) {
    target.dialogHelper = dialogView;
  }

  public static void setSquadPresenter(BuilderFragment target, ImageLoader imageLoader) {
    target.imageLoader = imageLoader;
  }

  public static void setUserSession(BuilderFragment target, PrefsStore squadRepository) {
    target.squadRepository = squadRepository;
  }
}
