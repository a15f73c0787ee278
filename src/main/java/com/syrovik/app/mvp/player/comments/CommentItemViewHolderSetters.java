/*
 * Static setters that let outside code assign CommentItemViewHolder's four package-private
 * collaborators: settings, tracker, imageLoader and userManager, with each call overwriting
 * exactly one field.
 */
package com.syrovik.app.mvp.player.comments;

import dialogs.DialogManager;
import image.ImageLoader;
import app.prefs.AppRepository;
import app.prefs.PrefsStore;

public final class CommentItemViewHolderSetters {

    /**
     * No check is made on the value, and calling again replaces whatever was set before.
     */
    public static void setSettings(final CommentItemViewHolder value, AppRepository settings) {
        value.settings = settings;
    }

    public static void setTracker(final CommentItemViewHolder value, DialogManager tracker) {
        value.tracker = tracker;
    }

    public static void setImageLoader(final CommentItemViewHolder value, ImageLoader imageLoader) {
        value.imageLoader = imageLoader;
    }

    public static void setUserManager(final CommentItemViewHolder value, PrefsStore userManager) {
        value.userManager = userManager;
    }
}
