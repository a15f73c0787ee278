/*
 * Callbacks for the bid lifecycle: a CDB request being sent, a bid received or failed, an ad
 * loaded under a cache key, a slot requested, and SDK initialization. Every argument is non-null.
 */
package app.bid;

import androidx.annotation.NonNull;

import com.criteo.publisher.model.CdbRequest;
import com.criteo.publisher.model.CdbResponseSlot;

import ads.BaseViewHolder;
import ads.CacheKey;

public interface BidListener {

  void onCdbRequest(@NonNull CdbRequest cdbRequest);

  void onAdLoaded(@NonNull CacheKey cacheKey, @NonNull CdbResponseSlot cdbResponseSlot);

  void onBidReceived(@NonNull CdbRequest cdbRequest, @NonNull BaseViewHolder viewHolder);

  void onBidFailed(@NonNull CdbRequest cdbRequest, @NonNull Exception exception);

  void onSlotRequested(@NonNull CdbResponseSlot cdbResponseSlot);

  void onSdkInitialized();
}
