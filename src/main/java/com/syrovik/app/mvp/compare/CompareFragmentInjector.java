/*
 * Static setter that puts an ImageLoader into a CompareFragment's package-visible field.
 */
package com.syrovik.app.mvp.compare;

import image.ImageLoader;

public final class CompareFragmentInjector {
    public static void injectPresenter(CompareFragment fragment,
                                       ImageLoader imageLoader) {
        fragment.imageLoader = imageLoader;
    }
}
