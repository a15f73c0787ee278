package com.syrovik.app.mvp.search_and_filters.filter.chooser.club;

import image.ImageLoader;

/**
 * Public access point, so code outside this package can set the field.
 */
public final class FilterChooserClubItemViewHolderBinder {
    // Injects the image loader into the holder's package-private field.
    public static void setImageLoader(FilterChooserClubItemViewHolder object, ImageLoader imageLoader) {
        object.imageLoader = imageLoader;
    }

}
