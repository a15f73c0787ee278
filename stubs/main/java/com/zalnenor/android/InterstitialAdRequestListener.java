// Stand-in for the FeedAd SDK's InterstitialAdRequestListener (not served); the facade only passes it on.
package com.zalnenor.android;

public interface InterstitialAdRequestListener {
}
