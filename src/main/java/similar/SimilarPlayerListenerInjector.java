/*
 * Static helper that writes the package-private navigator of a SimilarPlayerListener.
 */
package similar;

import app.navigation.ScreenNavigator;

public final class SimilarPlayerListenerInjector {

    public static void injectNavigator(SimilarPlayerListener instance, ScreenNavigator navigator) {
        instance.navigator = navigator;
    }
}
