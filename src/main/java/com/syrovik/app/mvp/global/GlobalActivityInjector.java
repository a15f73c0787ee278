/*
 * Static setters that give a GlobalActivity six collaborators by writing directly into its
 * package-visible fields. The caller passes an activity and one dependency per call, and each call
 * overwrites the field without checking for null.
 */
package com.syrovik.app.mvp.global;

import eventbus.EventBus;
import dialogs.DialogManager;
import image.ImageLoader;
import app.navigation.ScreenNavigator;
import app.prefs.AppRepository;
import app.prefs.PrefsStore;

public final class GlobalActivityInjector {
    public static void injectDataManager(GlobalActivity receiver, AppRepository dependency) {
        receiver.dataManager = dependency;
    }
    public static void injectDialogs(GlobalActivity receiver, DialogManager dependency) {
        receiver.dialogs = dependency;
    }
    /**
     * The EventBus is stored in listController and the ScreenNavigator in contentPresenter, so
     * match these setters by parameter type, not by field name.
     */
    public static void injectListController(GlobalActivity receiver, EventBus dependency) {
        receiver.listController = dependency;
    }
    public static void injectImageLoader(GlobalActivity receiver, ImageLoader dependency) {
        receiver.imageLoader = dependency;
    }
    public static void injectContentPresenter(GlobalActivity receiver, ScreenNavigator dependency) {
        receiver.contentPresenter = dependency;
    }
    public static void injectPreferences(GlobalActivity receiver, PrefsStore dependency) {
        receiver.preferences = dependency;
    }
}
