// Stand-in for Google's User Messaging Platform ConsentRequestParameters (UMP SDK, not served).
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
