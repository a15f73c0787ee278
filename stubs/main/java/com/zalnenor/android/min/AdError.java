// Stand-in for the FeedAd SDK's ad error (not served): an error reported to the listeners, with its message and cause.
package com.zalnenor.android.min;

public class AdError extends Exception {

    public AdError(InitException cause) {
        super(cause.getMessage(), cause);
    }

    public AdError(ErrorDetails details) {
        super(details.message, details.cause);
    }
}
