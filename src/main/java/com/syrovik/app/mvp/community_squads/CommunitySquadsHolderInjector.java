/*
 * Static setter that writes an ImageLoader into a CommunitySquadsViewHolder's package-visible
 * field.
 */
package com.syrovik.app.mvp.community_squads;

import image.ImageLoader;

public final class CommunitySquadsHolderInjector {
    public static void setHolderModel(CommunitySquadsViewHolder model, ImageLoader imageLoader) {
        model.imageLoader = imageLoader;
    }
}
