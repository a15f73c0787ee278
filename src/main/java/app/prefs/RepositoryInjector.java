/*
 * Static setters that assign the repository's dialog manager, event bus, preference store and
 * Retrofit fields; each writes one package-visible field directly with no null check.
 */
package app.prefs;

import dialogs.DialogManager;
import eventbus.EventBus;

import retrofit2.Retrofit;

public final class RepositoryInjector {
  public static void setDialogs(AppRepository instance, DialogManager dialogs) {
    instance.dialogs = dialogs;
  }

  public static void setEvents(AppRepository instance, EventBus events) {
    instance.events = events;
  }

  public static void setServerConfig(AppRepository instance, PrefsStore serverConfig) {
    instance.serverConfig = serverConfig;
  }

  public static void setRetrofit(AppRepository instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
