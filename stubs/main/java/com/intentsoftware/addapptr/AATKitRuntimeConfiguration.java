// Stand-in for AATKit's runtime configuration (ad mediation SDK, not served).
package com.intentsoftware.addapptr;

public class AATKitRuntimeConfiguration {

    private ManagedConsent consent;

    public void setConsent(ManagedConsent consent) {
        this.consent = consent;
    }

    ManagedConsent getConsent() {
        return consent;
    }
}
