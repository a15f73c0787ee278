/*
 * Gives a CommonPlayerStatWithImage view its image loader by setting its field directly.
 */
package com.syrovik.app.common.ui;

import image.ImageLoader;

public final class PlayerStatImageHelper {
	public static void setImageListener(CommonPlayerStatWithImage view, ImageLoader imageLoader) {
		view.imageLoader = imageLoader;
	}
}
