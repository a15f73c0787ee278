/*
 * Keeps decoded bitmaps in a process-wide LRU cache keyed by URI string, sized from the app's
 * memory class. getInstance builds the single instance lazily. The constructor derives a byte
 * budget, converts it to kilobytes and creates the LruCache, whose sizeOf also counts in
 * kilobytes, so limit and weights use one unit. put and get go through helpers that lock on the
 * cache object. onTrimMemory clears or halves the cache when the system reports memory pressure.
 */
package app.util;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.syrovik.app.App;

import image.ImageLoader;

import java.util.ArrayList;

public class BitmapCache implements ComponentCallbacks2 {
    private LruCache<String, Bitmap> cache;
    private ArrayList<String> keys = new ArrayList<>();
    private static BitmapCache instance = null;

    private static int memoryClassBytes() {
        try {
            ActivityManager mgr = (ActivityManager) App.getInstance().getSystemService("activity");
            int i = App.getInstance().getApplicationInfo().flags;
            // FLAG_LARGE_HEAP selects the large memory class
            int memoryClassMb = (i & 1048576) != 0 ? mgr.getLargeMemoryClass() : mgr.getMemoryClass();
            // Example: a 256 MB memory class with a cache fraction of 0.25 gives 256 × 1048576 ×
            // 0.25 = 67108864 bytes.
            return Math.round(memoryClassMb * 1048576.0f * ImageLoader.getCacheFraction());
        } catch (IllegalArgumentException unused) {
            // Falls back to a fixed byte budget when reading the memory class throws
            // IllegalArgumentException.
            return 26214400;
        }
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    /**
     * Takes 30% of memoryClassBytes; continuing the example, 67108864 bytes becomes 20132659 after
     * rounding.
     */
    public static int computeCacheSize() {
        int totalMemoryCacheSize = memoryClassBytes();
        return Math.round((totalMemoryCacheSize * 30.0f) / 100.0f);
    }

    private void createCache(int size) {
        // The max size given here is in kilobytes, matching the weights that sizeOf returns.
        this.cache = new LruCache<String, Bitmap>(size) {
            @Override // androidx.collection.LruCache
            protected int sizeOf(final String key, final Bitmap value) {
                int bytes = BitmapCache.byteSizeOf(value);
                int kbs = bytes / 1024;
                // A bitmap under 1024 bytes would weigh 0 and never count toward the limit, so
                // every entry weighs at least 1. A 3000-byte bitmap weighs 2 through integer
                // division.
                return kbs == 0 ? 1 : kbs;
            }
        };
    }

    static int byteSizeOf(Bitmap bitmap) {
        return byteCountOf(bitmap);
    }

    private static int byteCountOf(Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    private BitmapCache() {
        int memoryCacheSize = computeCacheSize();
        // 20132659 bytes becomes a max size of 19660 KB. Math.max keeps it at least 1, since
        // LruCache rejects a max size of zero or less.
        if (memoryCacheSize > 0) {
            createCache(Math.max(1, memoryCacheSize / 1024));
        } else {
            // When the memory-class budget is not positive, the budget is instead the heap limit
            // in kilobytes times the cache fraction.
            long maxMemory = Runtime.getRuntime().maxMemory() / 1024;
            int cacheSizePercentage = (int) maxMemory;
            createCache(Math.round(cacheSizePercentage * ImageLoader.getCacheFraction()));
        }
    }

    private void putIfAbsent(String uri, Bitmap bmp) {
        if (uri == null || bmp == null) {
            return;
        }
        // Locking on the cache makes the get-then-put check atomic against the other helpers. An
        // existing entry for the URI is kept, not replaced, and the get also marks it as recently
        // used.
        synchronized (this.cache) {
            Bitmap prev = this.cache.get(uri);
            if (prev == null) {
                this.cache.put(uri, bmp);
            }
        }
    }

    private Bitmap getIfPresent(String uri) {
        Bitmap bmp;
        if (uri == null) {
            return null;
        }
        synchronized (this.cache) {
            bmp = this.cache.get(uri);
        }
        return bmp;
    }

    public void put(String uri, Bitmap bmp) {
        putIfAbsent(uri, bmp);
    }

    public Bitmap get(String uri) {
        return getIfPresent(uri);
    }

    public void clear() {
        LruCache<String, Bitmap> lruCache = this.cache;
        if (lruCache != null) {
            lruCache.evictAll();
        }
    }

    @Override // android.content.ComponentCallbacks
    public void onLowMemory() {
    }

    @Override // android.content.ComponentCallbacks2
    public void onTrimMemory(int level) {
        // Levels 60 and above (TRIM_MEMORY_MODERATE, TRIM_MEMORY_COMPLETE) drop everything, and 40
        // to 59 (TRIM_MEMORY_BACKGROUND) halve the cache. Lower levels, including the running and
        // UI-hidden ones, leave it alone.
        if (level >= 60) {
            clear();
        } else if (level >= 40) {
            trimToHalf();
        }
    }

    @Override // android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration newConfig) {
    }

    private void trimToHalf() {
        LruCache<String, Bitmap> lruCache = this.cache;
        if (lruCache != null) {
            // size() is the current total weight in KB. A cache holding 8000 KB is therefore
            // trimmed to 4000, evicting the least recently used entries first.
            int half = lruCache.size() / 2;
            this.cache.trimToSize(half);
        }
    }
}
