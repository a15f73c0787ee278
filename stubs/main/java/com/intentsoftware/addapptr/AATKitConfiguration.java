// Stand-in for AATKit's start configuration (ad mediation SDK, not served): keeps what init reads.
package com.intentsoftware.addapptr;

import android.app.Application;
import android.content.Context;

public class AATKitConfiguration {

    private final Context context;
    private AATKit.Delegate delegate;
    private ManagedConsent consent;

    public AATKitConfiguration(Application application) {
        this.context = application;
    }

    public void setDelegate(AATKit.Delegate delegate) {
        this.delegate = delegate;
    }

    public void setConsent(ManagedConsent consent) {
        this.consent = consent;
    }

    // The placeholder network has no debug shake, no network options and no consent gate.
    public void setUseDebugShake(boolean useDebugShake) {
    }

    public void setAdNetworkOptions(AATKitAdNetworkOptions options) {
    }

    public void setConsentRequired(boolean consentRequired) {
    }

    Context getContext() {
        return context;
    }

    AATKit.Delegate getDelegate() {
        return delegate;
    }

    ManagedConsent getConsent() {
        return consent;
    }
}
