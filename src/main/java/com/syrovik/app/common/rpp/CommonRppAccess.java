/*
 * Lets code in any package assign CommonRpp's package-private imageLoader field directly.
 */
package com.syrovik.app.common.rpp;

import image.ImageLoader;

public final class CommonRppAccess {

	public static void injectImageLoader(CommonRpp instance, ImageLoader imageLoader) {
		instance.imageLoader = imageLoader;
	}
}
