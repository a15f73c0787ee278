/*
 * Static provider method that asks ImageLoaderProvider for its loader and, through Dagger's
 * Preconditions, throws NullPointerException with a message when it gets null.
 */
package image;

import dagger.internal.Preconditions;
import android.content.Context;

import okhttp3.OkHttpClient;

public final class ImageLoaderFactory {

    public static ImageLoader provideImageLoader(ImageLoaderProvider provider, Context context, OkHttpClient client) {
        return Preconditions.checkNotNull(provider.getImageLoader(context, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
