/*
 * Static setters that assign AdManager's package-private settings and dispatcher fields from the
 * same package.
 */
package app.ads;

import app.prefs.AppRepository;
import eventbus.EventBus;

public final class AdManagerWiring {

    public static void setSettings(AdManager host, AppRepository settings) {
        host.settings = settings;
    }

    public static void setDispatcher(AdManager host, EventBus dispatcher) {
        host.dispatcher = dispatcher;
    }
}
