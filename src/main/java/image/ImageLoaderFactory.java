package image;

import android.content.Context;

import okhttp3.OkHttpClient;

public final class ImageLoaderFactory implements me.a_2 {

    public static ImageLoader provideImageLoader(ImageLoaderProvider provider, Context context, OkHttpClient client) {
        // Delegates to the provider, so every call yields the same cached loader.
        return kd.a_2.c(provider.getImageLoader(context, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
