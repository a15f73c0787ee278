/*
 * Keeps bid-response slots in a HashMap keyed by CacheKey. Each key combines an AdSize built from
 * slot.l() and slot.f(), the slot's impression id and an AdType chosen from the slot. addSlot
 * builds the key through createKey and stores the slot; getSlot and removeSlot then look up or
 * drop entries by an equal key. A slot without an impression id gets no key and is not stored.
 */
package app.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.criteo.publisher.model.AdSize;
import com.criteo.publisher.model.CdbResponseSlot;

import java.util.HashMap;
import java.util.Map;

import ads.CacheKey;

import ads.AdType;
import ads.PublisherConfig;

public class SlotCache {
    /**
     * Supplies the current screen size that buildAdType compares slot sizes against.
     */
    private final PublisherConfig adSizeSource;
    /**
     * Lookups rely on CacheKey equality, so adding a slot whose key equals a stored one replaces
     * the older slot.
     */
    private final Map<CacheKey, CdbResponseSlot> slots;

    public SlotCache(@NonNull PublisherConfig adSizeSource) {
        this.slots = new HashMap<>();
        this.adSizeSource = adSizeSource;
    }

    // A slot that fills the screen in either orientation counts as an interstitial.
    private AdType buildAdType(CdbResponseSlot slot) {
        // The checks run in order, so a slot for which o() is true is native even when p() is also
        // true; the screen-size test runs only when both are false.
        if (slot.o()) {
            return AdType.CRITEO_CUSTOM_NATIVE;
        } else if (slot.p()) {
            return AdType.CRITEO_REWARDED;
        } else {
            AdSize adSize = adSizeSource.getScreenSize();
            // Example: with a screen size of 1080x1920, a slot sized 1080x1920 or 1920x1080 is an
            // interstitial, while 320x50 is a banner.
            AdSize rotatedAdSize = swapDimensions(adSize);
            AdSize slotAdSize = new AdSize(slot.l(), slot.f());
            if (slotAdSize.equals(adSize) || slotAdSize.equals(rotatedAdSize)) {
                return AdType.CRITEO_INTERSTITIAL;
            } else {
                return AdType.CRITEO_BANNER;
            }
        }
    }

    public void addSlot(@NonNull CdbResponseSlot slot) {
        CacheKey key = createKey(slot);
        // A null key means the slot had no impression id; such slots are dropped without any
        // error.
        if (key != null) {
            slots.put(key, slot);
        }
    }

    @Nullable
    public CacheKey createKey(@NonNull CdbResponseSlot slot) {
        String impressionId = slot.i();
        if (impressionId == null) {
            return null;
        }
        // The type is computed at key creation, so a key built before the screen size changes may
        // not equal one built afterwards for the same slot.
        return new CacheKey(new AdSize(slot.l(), slot.f()), impressionId, buildAdType(slot));
    }

    @NonNull
    private AdSize swapDimensions(@NonNull AdSize adSize) {
        return new AdSize(adSize.getHeight(), adSize.getWidth());
    }

    @Nullable
    public CdbResponseSlot getSlot(CacheKey key) {
        return slots.get(key);
    }

    public void removeSlot(CacheKey key) {
        slots.remove(key);
    }
}
