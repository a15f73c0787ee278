/*
 * Static helper that writes PlayerClickListener's package-private navigator from outside the
 * listener.
 */
package playerlist;

import app.navigation.ScreenNavigator;

/**
 * Sets the package-private navigator, reachable because it shares the package.
 */
public final class PlayerClickListenerInjector {
    public static void injectNavigator(PlayerClickListener instance, ScreenNavigator navigator) {
        instance.navigator = navigator;
    }
}
