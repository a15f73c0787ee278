/*
 * Creates one ImageLoader on the first call and returns that same instance afterwards, ignoring
 * the context and client passed to later calls.
 */
package image;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;

import okhttp3.OkHttpClient;

public class ImageLoaderProvider {
    private ImageLoader loader;
    public ImageLoaderProvider() {}

    public ImageLoader getImageLoader(Context context, OkHttpClient client) {
        if (loader == null) {
            loader = new ImageLoader(context, new OkHttp3Downloader(client));
        }
        return loader;
    }
}
