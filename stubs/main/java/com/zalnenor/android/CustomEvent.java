// Stand-in for the FeedAd SDK's CustomEvent (not served); the facade only passes it on.
package com.zalnenor.android;

public class CustomEvent {
}
