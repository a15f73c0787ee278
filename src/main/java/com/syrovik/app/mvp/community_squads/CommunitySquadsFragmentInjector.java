/*
 * Static setters that store a DialogManager and an ImageLoader in package-visible fields of a
 * CommunitySquadsFragment. Each call writes one field, and a later call replaces the earlier
 * value.
 */
package com.syrovik.app.mvp.community_squads;

import dialogs.DialogManager;
import image.ImageLoader;

public final class CommunitySquadsFragmentInjector {
    public static void injectPresenter(CommunitySquadsFragment fragment,
                                       DialogManager selectionDialog) {
        fragment.selectionDialog = selectionDialog;
    }

    public static void injectAdapter(CommunitySquadsFragment fragment,
                                       ImageLoader imageLoader) {
        fragment.imageLoader = imageLoader;
    }
}
