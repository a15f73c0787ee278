/*
 * Supplies the holder's shared ScreenNavigator, throwing NullPointerException with the given
 * message if getNavigator returns null.
 */
package app.navigation;

import dagger.internal.Preconditions;

public final class NavigatorFactory {
    public static ScreenNavigator provideNavigator(NavigatorHolder module) {
        return Preconditions.checkNotNull(
                module.getNavigator(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
