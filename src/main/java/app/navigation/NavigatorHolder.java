/*
 * Builds a ScreenNavigator on the first getNavigator call and returns it on every later call.
 */
package app.navigation;

public class NavigatorHolder {

    private ScreenNavigator navigator;

    public ScreenNavigator getNavigator() {
        if (navigator == null) {
            navigator = new ScreenNavigator();
        }
        return navigator;
    }
}
