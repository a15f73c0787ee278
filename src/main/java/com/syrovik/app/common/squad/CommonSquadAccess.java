/*
 * Lets code in any package assign CommonSquad's package-private imageLoader field directly.
 */
package com.syrovik.app.common.squad;

import image.ImageLoader;

public final class CommonSquadAccess {

	public static void injectImageLoader(CommonSquad instance, ImageLoader imageLoader) {
		instance.imageLoader = imageLoader;
	}
}
