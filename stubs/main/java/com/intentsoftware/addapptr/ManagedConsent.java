// Stand-in for AATKit's managed consent (ad mediation SDK, not served): consent is never required
// here; the consent form shown on request is a plain dialog whose Accept reports consent obtained.
package com.intentsoftware.addapptr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.intentsoftware.addapptr.consent.CMPGoogle;

public class ManagedConsent {

    public enum ManagedConsentState { UNKNOWN, WITHHELD, CUSTOM, OBTAINED }

    public enum ShowIfNeededSetting { ALWAYS }

    public interface ManagedConsentDelegate {
        void managedConsentNeedsUserInterface(ManagedConsent managedConsent);

        void managedConsentCMPFinished(ManagedConsentState state);

        void managedConsentCMPFailedToLoad(ManagedConsent managedConsent, String error);

        void managedConsentCMPFailedToShow(ManagedConsent managedConsent, String error);
    }

    private final ManagedConsentDelegate delegate;

    public ManagedConsent(CMPGoogle cmp, Context context, ManagedConsentDelegate delegate, ShowIfNeededSetting setting) {
        this.delegate = delegate;
    }

    public void editConsent(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Consent form")
                .setPositiveButton("Accept", (dialog, which) -> delegate.managedConsentCMPFinished(ManagedConsentState.OBTAINED))
                .show();
    }

    public void showIfNeededOrRejected(int daysAgo, Activity activity) {
        editConsent(activity);
    }
}
