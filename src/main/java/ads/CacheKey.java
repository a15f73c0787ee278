/*
 * Immutable key of a cached bid: two keys with the same size, ad unit id and ad type are equal and
 * hash alike, so either one finds the same entry.
 */
package ads;

import androidx.annotation.NonNull;

import com.criteo.publisher.model.AdSize;

import java.util.Objects;

/**
 * Key of a cached bid slot: its size, id and ad type. Keys with equal parts are equal.
 */
public final class CacheKey {

  @NonNull
  private final AdSize size;

  @NonNull
  private final String adUnitId;

  @NonNull
  private final AdType adType;

  public CacheKey(@NonNull AdSize size, @NonNull String adUnitId, @NonNull AdType adType) {
    this.size = size;
    this.adUnitId = adUnitId;
    this.adType = adType;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CacheKey)) {
      return false;
    }
    CacheKey key = (CacheKey) other;
    // The ad type is an enum, so comparing by identity is enough.
    return size.equals(key.size) && adUnitId.equals(key.adUnitId) && adType == key.adType;
  }

  @Override
  public int hashCode() {
    return Objects.hash(size, adUnitId, adType);
  }
}
