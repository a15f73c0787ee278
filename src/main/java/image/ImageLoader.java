/*
 * Installs a configured Picasso singleton and offers shortcuts that load URLs or bundled assets
 * into ImageViews or bitmap callbacks. The constructor sizes an LRU memory cache from the app's
 * memory class and a disk-cached OkHttp3Downloader from the cache filesystem's size, then
 * registers the result. Because every load calls Picasso.get(), the constructor must run once,
 * before any load, since Picasso rejects a second singleton. Most loaders return silently on a
 * null or empty URL, log through Tracer and hand the request to Picasso. loadBitmap keeps its
 * Targets in a static set until Picasso reports a result.
 */
package image;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.StatFs;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.fcm.R;
import com.syrovik.app.App;
import com.squareup.picasso.Callback;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.util.PlayerViewHelper;
import app.util.Tracer;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import transform.BitmapTransform;

public class ImageLoader {
    /**
     * Static and shared by all instances; an entry leaves only when its load succeeds or fails.
     */
    private static final Set<Target> pendingTargets = new HashSet<>();
    private LruCache memoryCache;

    public ImageLoader(Context context, OkHttp3Downloader downloader) {

        Picasso.Builder builder = new Picasso.Builder(context);

        int maxMemory = calculateMemoryCacheSize();
        // A size of zero or less falls back to Picasso's own context-based default cache.
        if (maxMemory > 0) {
            memoryCache = new LruCache(maxMemory);
        } else {
            memoryCache = new LruCache(context);
        }
        builder.memoryCache(memoryCache);

        int maxDiskCacheSize = calculateDiskCacheSize(context);
        if (maxDiskCacheSize > 0) {
            builder.downloader(new OkHttp3Downloader(context, maxDiskCacheSize));
        } else {
            builder.downloader(new OkHttp3Downloader(context));
        }

        Picasso built = builder.build();
        // Must happen before anything calls Picasso.get(); otherwise Picasso has already built a
        // default instance and refuses this one.
        Picasso.setSingletonInstance(built);
    }

    /**
     *  The app's memory class (large memory class when a large heap is requested) in bytes,
     *  scaled by getCacheFraction()
     */
    private static int computeMemoryClassBytes() {
        try {
            ActivityManager am = ((ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE));
            final boolean largeHeap = (App.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
            int memoryClass = largeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();
            // Example: a 256 MB memory class on Oreo or newer gives 256 × 1048576 × 0.3 ≈
            // 80,530,637 bytes.
            return Math.round(memoryClass * 1024f * 1024f * getCacheFraction());
        } catch (IllegalArgumentException e) {
            // Fixed 25 MiB when the lookup throws; calculateMemoryCacheSize still takes 70% of it.
            return 25 * 1024 * 1024;
        }
    }

    public static int calculateDiskCacheSize(Context context) {
        int size = 50 * 1024 * 1024; // Default 50MB

        File cacheDir = createDiskCacheDir(context);
        try {
            StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
            // Block count times block size is the filesystem's total size, not its free space.
            long available = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            // Example: 32 GiB total gives about 687 million bytes. Math.round on the long picks
            // the float overload, so values beyond int range saturate at Integer.MAX_VALUE before
            // the clamp below.
            size = Math.round(available / 50L); // Take 2%
        } catch (IllegalArgumentException ignored) {
        }

        // Clamps the result to between 50 MiB and 150 MiB; if StatFs throws, the 50 MiB default
        // stands.
        size = Math.min(size, 150 * 1024 * 1024);
        // Bound inside min/max size for disk cache.
        size = Math.max(size, 50 * 1024 * 1024);
        return size;
    }

    private static File createDiskCacheDir(Context context) {
        File cache = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        // The result of mkdirs is ignored; a missing directory makes StatFs throw, which
        // calculateDiskCacheSize catches.
        if (!cache.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cache.mkdirs();
        }
        return cache;
    }

    /**
     * Returns without ever invoking the callback on a null or empty URL or a null callback. On a
     * failed load the callback receives null.
     */
    public static void loadBitmap(String url, BitmapCallback callback) {
        if (url == null) return;
        if (url.length() == 0) return;
        if (callback == null) return;

        Tracer.trace("request image -> " + url);

        // Targets are held strongly until the load finishes, since Picasso only keeps weak references
        final Target target = new Target() {
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                callback.onBitmap(null);
                getPendingTargets().remove(this);
            }
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                callback.onBitmap(bitmap);
                getPendingTargets().remove(this);
            }
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        pendingTargets.add(target);
        Picasso
            .get()
            .load(url)
            .into(target);
    }

    /**
     * Loads from the app's assets under images/bg; the name is not checked for null or empty.
     */
    public void loadBackground(String name, ImageView iv) {
        Picasso.get()
            .load("file:///android_asset/images/bg/" + name)
            .into(iv);
    }

    /**
     * Forwards Picasso's success and error to the caller's LoadCallback, dropping the exception.
     */
    public void loadBackgroundWithCallback(String path, ImageView view, final ImageLoader.LoadCallback loadCallback) {
        Picasso.get()
            .load("file:///android_asset/images/bg/" + path)
            .into(view, new Callback() {
                @Override
                public void onError(Exception e) {
                    loadCallback.onError();
                }

                @Override
                public void onSuccess() {
                    loadCallback.onSuccess();
                }
            });
    }

    public void loadIcon(String name, ImageView iv) {
        Picasso.get()
            .load("file:///android_asset/images/icons/" + name)
            .into(iv);
    }

    /**
     * Shows the not-found drawable while loading; unlike loadImage, it does not check the view for
     * null.
     */
    public void loadPlaceholder(String url, ImageView iv) {
        if (url == null) return;
        if (url.length() == 0) return;

        Tracer.trace("request image -> " + url);

        Picasso
            .get()
            .load(url)
            .placeholder(R.drawable.player_notfound)
            .into(iv);
    }

    public void loadImage(String url, ImageView iv) {
        if (url == null) return;
        if (url.length() == 0) return;
        if (iv == null) return;

        Tracer.trace("request image -> " + url);

        Picasso
            .get()
            .load(url)
            .into(iv);
    }

    public void loadTransformedImage(String url, ImageView iv) {
        if (url == null) return;
        if (url.length() == 0) return;
        if (iv == null) return;

        Tracer.trace("request image -> " + url);

        Picasso
            .get()
            .load(url)
            .transform(new BitmapTransform())
            .into(iv);
    }

    /**
     * The first URL is not checked. On its failure the fallback goes through loadTransformedImage,
     * whose null and empty checks apply, and a failure of the fallback is not reported.
     */
    public void loadImageWithFallback(String url, final String fallbackUrl, final ImageView view) {
        Picasso
            .get()
            .load(url)
            .transform(new BitmapTransform())
            .into(view, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    loadTransformedImage(fallbackUrl, view);
                }
            });
    }

    public void loadRoundedImage(String url, final int width, final int height, final ImageView iv) {
        if (url == null) return;
        if (url.length() == 0) return;
        if (iv == null) return;

        Tracer.trace("request image -> " + url);

        // Goes through loadBitmap so the crop and rounding run on the decoded bitmap before it
        // reaches the view.
        loadBitmap(url, new BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                if (bitmap == null) return;
                if (bitmap.getWidth() == 0) return;
                if (bitmap.getHeight() == 0) return;

                // Crop the centered width x height region
                int cropWidth = Math.min(width, bitmap.getWidth());
                int cropHeight = Math.min(height, bitmap.getHeight());
                // Example: a 200×100 bitmap with width and height of 80 crops 80×80 at (60, 10). A
                // request larger than the bitmap shrinks the crop to the bitmap and the offset to
                // 0.
                float kx = ((float) bitmap.getWidth() - cropWidth) / 2;
                float ky = ((float) bitmap.getHeight() - cropHeight) / 2;

                Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, Math.round(kx), Math.round(ky), cropWidth, cropHeight);

                RoundedBitmapDrawable img = RoundedBitmapDrawableFactory.create(App.getInstance().getResources(), croppedBitmap);
                // Half the width gives a circle for a square crop; wider crops get fully rounded
                // ends.
                img.setCornerRadius(croppedBitmap.getWidth() * 0.5f);

                iv.setImageDrawable(img);
            }
        });
    }

    public void loadFitImage(String url, ImageView imageView) {
        if (url == null) return;
        if (url.length() == 0) return;
        if (imageView == null) return;

        Tracer.trace("request image -> " + url);

        Picasso
            .get()
            .load(url)
            .fit()
            .into(imageView);
    }

    /**
     * Package-private so the anonymous Targets in loadBitmap can remove themselves once done.
     */
    static Set getPendingTargets() {
        return pendingTargets;
    }

    public static int calculateMemoryCacheSize() {
        int memoryClass = computeMemoryClassBytes();
        // With the cache fraction this gives 21% of the memory class on Oreo or newer and 7%
        // before it.
        int size = Math.round(memoryClass * 70f / 100f);
        return size;
    }

    public static float getCacheFraction() {
        float cacheFraction;
        if (PlayerViewHelper.isOreoOrNewer()) {
            cacheFraction = 0.3f;
        } else {
            cacheFraction = 0.1f;
        }
        return cacheFraction;
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    public interface LoadCallback {
        void onSuccess();
        void onError();
    }
}
