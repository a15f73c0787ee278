/*
 * Assigns an AppRepository to a navigator's package-private session field, which its open methods
 * read.
 */
package app.navigation;

import app.prefs.AppRepository;

public final class NavigatorInjector {
    public static void injectSession(ScreenNavigator instance,
            AppRepository session) {
        instance.session = session;
    }
}
