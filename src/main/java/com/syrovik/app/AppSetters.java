/*
 * Lets code outside the class assign App's package-visible adLoader field.
 */
package com.syrovik.app;

import eventbus.EventBus;

public final class AppSetters {
    public static void setAdLoader(App app, EventBus adLoader) {
        app.adLoader = adLoader;
    }
}
