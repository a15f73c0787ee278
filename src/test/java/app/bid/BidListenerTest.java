/*
 * Tests two bid helpers. CompositeBidListener passes each callback to every added listener in
 * insertion order, which recorder makes visible by appending "name:event " to a shared
 * StringBuilder. ImpressionIdFactory builds 32-hex-digit ids whose first 8 digits are the clock's
 * time in whole seconds and whose other 24 come from a random UUID.
 */
package app.bid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import com.criteo.publisher.Clock;
import com.criteo.publisher.model.CdbRequest;
import com.criteo.publisher.model.CdbResponseSlot;

import java.util.UUID;

import ads.BaseViewHolder;
import ads.CacheKey;

import org.junit.Test;

public class BidListenerTest {

  private static BidListener recorder(StringBuilder seen, String name) {
    return new BidListener() {
      @Override public void onCdbRequest(@NonNull CdbRequest request) { seen.append(name).append(":request "); }
      @Override public void onAdLoaded(@NonNull CacheKey key, @NonNull CdbResponseSlot slot) { seen.append(name).append(":loaded "); }
      @Override public void onBidReceived(@NonNull CdbRequest request, @NonNull BaseViewHolder response) { seen.append(name).append(":bid "); }
      @Override public void onBidFailed(@NonNull CdbRequest request, @NonNull Exception e) { seen.append(name).append(":failed "); }
      @Override public void onSlotRequested(@NonNull CdbResponseSlot slot) { seen.append(name).append(":slot "); }
      @Override public void onSdkInitialized() { seen.append(name).append(":init "); }
    };
  }

  @Test
  public void aBidEventReachesEveryListenerInTheOrderAdded() {
    StringBuilder seen = new StringBuilder();
    CompositeBidListener composite = new CompositeBidListener();
    composite.addListener(recorder(seen, "a"));
    composite.addListener(recorder(seen, "b"));
    composite.onCdbRequest(new CdbRequest());
    composite.onBidFailed(new CdbRequest(), new Exception("timeout"));
    assertEquals("a:request b:request a:failed b:failed ", seen.toString());
  }

  @Test
  public void impressionIdsAre32HexDigitsLedByTheTimeInSecondsAndDiffer() {
    ImpressionIdFactory factory = new ImpressionIdFactory(new Clock() {
      // The extra 999 ms are dropped, so the id begins with the seconds value 5f5e1000.
      @Override public long getCurrentTimeInMillis() { return 0x5f5e1000L * 1000 + 999; }
    });
    String first = factory.createImpressionId();
    assertTrue(first, first.matches("5f5e1000[0-9a-f]{24}"));
    assertNotEquals(first, factory.createImpressionId());
    // The UUID's first nibble replaces its version nibble; its second replaces the variant nibble.
    assertEquals("000000019abc1ef02000000000000000",
        factory.formatImpressionId(new UUID(0x123456789abcdef0L, 0L), 1));
  }
}
