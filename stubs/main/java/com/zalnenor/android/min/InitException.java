// Stand-in for the FeedAd SDK's initialization exception (not served).
package com.zalnenor.android.min;

public class InitException extends Exception {

    public InitException(String message) {
        super(message);
    }
}
