// Stand-in for the FeedAd SDK's error details (not served): message, cause, placement and an extra note.
package com.zalnenor.android.min;

public class ErrorDetails {

    public final String message;
    public final Throwable cause;
    public final String placementId;
    public final String extra;

    public ErrorDetails(String message, Throwable cause, String placementId, String extra) {
        this.message = message;
        this.cause = cause;
        this.placementId = placementId;
        this.extra = extra;
    }
}
