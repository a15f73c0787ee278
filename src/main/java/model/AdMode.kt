package model

/**
 * How the ad is placed: inline in the app's layout, or as an interstitial.
 */
enum class AdMode { INLINE, INTERSTITIAL }
