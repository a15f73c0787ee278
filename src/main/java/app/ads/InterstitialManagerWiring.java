/*
 * Static setter for InterstitialManager's package-private settings field.
 */
package app.ads;

import app.prefs.AppRepository;

public final class InterstitialManagerWiring {

    public static void setSettings(InterstitialManager host, AppRepository settings) {
        host.settings = settings;
    }
}
