/*
 * Static setters that assign router and presenter directly on a TeamMainFragment, wiring those
 * fields from outside the class.
 */
package com.syrovik.app.mvp.team.main;

import app.prefs.AppRepository;
import image.ImageLoader;

public final class TeamMainFragmentInjector {
    public static void injectRouter(TeamMainFragment injectTarget, AppRepository router) {
        injectTarget.router = router;
    }

    public static void injectPresenter(TeamMainFragment injectTarget, ImageLoader presenter) {
        injectTarget.presenter = presenter;
    }
}
