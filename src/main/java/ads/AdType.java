/*
 * The ad-type part of a CacheKey, with one value per Criteo ad format.
 */
package ads;

/**
 * Kind of ad a cached bid slot is for.
 */
public enum AdType {
  CRITEO_BANNER,
  CRITEO_INTERSTITIAL,
  CRITEO_CUSTOM_NATIVE,
  CRITEO_REWARDED
}
