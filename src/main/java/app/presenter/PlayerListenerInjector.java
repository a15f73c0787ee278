/*
 * A static helper that lets the dependency wiring set a PlayerListener's navigator, which has no
 * setter.
 */
package app.presenter;

import app.navigation.ScreenNavigator;

/**
 * Sets the package-private navigator field; it must be set before a row is tapped.
 */
public final class PlayerListenerInjector {

    public static void injectNavigator(PlayerListener listener, ScreenNavigator navigator) {
        listener.navigator = navigator;
    }
}
