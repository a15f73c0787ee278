/*
 * Sets the injected ScreenNavigator field of a SquadSubscriber directly, from outside.
 */
package app.squads2;

import app.navigation.ScreenNavigator;

public final class SquadSubscriberInjector {

    public static void injectView(SquadSubscriber target, ScreenNavigator view) {
        target.view = view;
    }
}
