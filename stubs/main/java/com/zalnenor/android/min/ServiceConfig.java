// Stand-in for the FeedAd SDK's ad service configuration (not served); the facade only passes it on.
package com.zalnenor.android.min;

public class ServiceConfig {
}
