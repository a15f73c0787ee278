/*
 * Fans each bid callback out to every registered listener in registration order, so several
 * observers can share one BidListener slot. The class offers no way to remove a listener, and a
 * listener that throws stops delivery to the listeners after it.
 */
package app.bid;

import androidx.annotation.NonNull;

import com.criteo.publisher.model.CdbRequest;
import com.criteo.publisher.model.CdbResponseSlot;

import java.util.ArrayList;
import java.util.List;

import ads.BaseViewHolder;
import ads.CacheKey;

public class CompositeBidListener implements BidListener {

  /**
   * Insertion order is delivery order, and duplicates are kept, so a listener added twice receives
   * each event twice.
   */
  @NonNull
  private final List<BidListener> listeners = new ArrayList<>();

  @Override
  public void onCdbRequest(@NonNull CdbRequest cdbRequest) {
    for (BidListener listener : listeners) {
      listener.onCdbRequest(cdbRequest);
    }
  }

  @Override
  public void onAdLoaded(@NonNull CacheKey cacheKey, @NonNull CdbResponseSlot cdbResponseSlot) {
    for (BidListener listener : listeners) {
      listener.onAdLoaded(cacheKey, cdbResponseSlot);
    }
  }

  @Override
  public void onBidReceived(@NonNull CdbRequest cdbRequest, @NonNull BaseViewHolder viewHolder) {
    for (BidListener listener : listeners) {
      listener.onBidReceived(cdbRequest, viewHolder);
    }
  }

  @Override
  public void onBidFailed(@NonNull CdbRequest cdbRequest, @NonNull Exception exception) {
    for (BidListener listener : listeners) {
      listener.onBidFailed(cdbRequest, exception);
    }
  }

  @Override
  public void onSlotRequested(@NonNull CdbResponseSlot cdbResponseSlot) {
    for (BidListener listener : listeners) {
      listener.onSlotRequested(cdbResponseSlot);
    }
  }

  @Override
  public void onSdkInitialized() {
    for (BidListener listener : listeners) {
      listener.onSdkInitialized();
    }
  }

  /**
   * Appends with no null or duplicate check; the new listener receives events from the next
   * callback on.
   */
  public void addListener(@NonNull BidListener bidListener) {
    listeners.add(bidListener);
  }
}
