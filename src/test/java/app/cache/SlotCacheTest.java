/*
 * Tests that SlotCache keys each slot by its size, impression id and ad type, derived from the
 * slot together with the screen size from PublisherConfig. A slot the size of the screen swapped
 * to height by width is still keyed as an interstitial. A slot with its last flag set is keyed as
 * rewarded, and any other is keyed as a banner. A slot without an impression id gets no key;
 * adding one has no effect on the rest.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.criteo.publisher.model.AdSize;
import com.criteo.publisher.model.CdbResponseSlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdType;
import ads.CacheKey;
import ads.PublisherConfig;

@RunWith(RobolectricTestRunner.class)
public class SlotCacheTest {

    @Test
    public void slotsAreKeptUnderTheirSizeIdAndType() {
        Context context = RuntimeEnvironment.getApplication();
        AdSize screen = new PublisherConfig(context).getScreenSize();
        SlotCache cache = new SlotCache(new PublisherConfig(context));

        CdbResponseSlot rotated = new CdbResponseSlot("i1", screen.getHeight(), screen.getWidth(), false, false);
        CdbResponseSlot banner = new CdbResponseSlot("i2", 320, 50, false, false);
        CdbResponseSlot rewarded = new CdbResponseSlot("i3", 320, 50, false, true);
        cache.addSlot(rotated);
        cache.addSlot(banner);
        cache.addSlot(new CdbResponseSlot(null, 320, 50, false, false));

        assertSame(rotated, cache.getSlot(
                new CacheKey(new AdSize(screen.getHeight(), screen.getWidth()), "i1", AdType.CRITEO_INTERSTITIAL)));
        assertSame(banner, cache.getSlot(new CacheKey(new AdSize(320, 50), "i2", AdType.CRITEO_BANNER)));
        assertEquals(new CacheKey(new AdSize(320, 50), "i3", AdType.CRITEO_REWARDED), cache.createKey(rewarded));
        assertNull(cache.createKey(new CdbResponseSlot(null, 320, 50, false, false)));

        // After the banner is removed by its key, looking it up again finds nothing.
        cache.removeSlot(cache.createKey(banner));
        assertNull(cache.getSlot(cache.createKey(banner)));
    }
}
