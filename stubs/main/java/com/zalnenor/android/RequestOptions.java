// Stand-in for the FeedAd SDK's RequestOptions (not served); the facade only passes it on.
package com.zalnenor.android;

public class RequestOptions {
}
