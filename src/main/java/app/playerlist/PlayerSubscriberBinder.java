/*
 * Assigns the ScreenNavigator that PlayerSubscriber.onItemClick uses; the field stays null until
 * this runs.
 */
package app.playerlist;

import app.navigation.ScreenNavigator;

public final class PlayerSubscriberBinder {
    public static void bindAdapter(PlayerSubscriber target, ScreenNavigator value) {
        target.adapter = value;
    }
}
