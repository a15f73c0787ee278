/*
 * Assigns an ImageLoader directly to the fragment's package-private imageLoader field.
 */
package com.syrovik.app.mvp.team;

import image.ImageLoader;

public final class TeamDetailsFragmentInjector  {
	public static void setImageLoader(TeamDetailsFragment instance, ImageLoader imageLoader) {
		instance.imageLoader = imageLoader;
	}
}
