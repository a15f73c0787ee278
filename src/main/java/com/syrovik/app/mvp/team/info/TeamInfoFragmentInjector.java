/*
 * Sets the two injected fields of a TeamInfoFragment directly; these are the same fields the
 * constructor fills through the app component.
 */
package com.syrovik.app.mvp.team.info;

import app.prefs.AppRepository;
import image.ImageLoader;

public final class TeamInfoFragmentInjector {
    public static void setAdConfig(TeamInfoFragment instance, AppRepository adConfig) {
        instance.adConfig = adConfig;
    }

    public static void setImageLoader(TeamInfoFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
