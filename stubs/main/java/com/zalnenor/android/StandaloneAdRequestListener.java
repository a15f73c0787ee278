// Stand-in for the FeedAd SDK's StandaloneAdRequestListener (not served); the facade only passes it on.
package com.zalnenor.android;

public interface StandaloneAdRequestListener {
}
