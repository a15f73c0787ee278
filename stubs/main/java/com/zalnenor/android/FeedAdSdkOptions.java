// Stand-in for the FeedAd SDK's FeedAdSdkOptions (not served): logging and wait-for-consent flags, built by a builder.
package com.zalnenor.android;

public class FeedAdSdkOptions {

    public final boolean enableLogging;
    public final boolean waitForConsent;

    private FeedAdSdkOptions(Builder builder) {
        this.enableLogging = builder.enableLogging;
        this.waitForConsent = builder.waitForConsent;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private boolean enableLogging;
        private boolean waitForConsent;

        public Builder setEnableLogging(boolean enableLogging) {
            this.enableLogging = enableLogging;
            return this;
        }

        public Builder setWaitForConsent(boolean waitForConsent) {
            this.waitForConsent = waitForConsent;
            return this;
        }

        public FeedAdSdkOptions build() {
            return new FeedAdSdkOptions(this);
        }
    }
}
