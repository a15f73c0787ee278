/*
 * Assigns a ScreenNavigator to a ReplaysFragment's package-visible presenter field from outside
 * the fragment.
 */
package com.syrovik.app.mvp.player.comments.replays;

import app.navigation.ScreenNavigator;

public final class ReplaysFragmentInjector {

    public static void injectPresenter(ReplaysFragment target, ScreenNavigator presenter) {
        target.presenter = presenter;
    }
}
