// Stand-in for Firebase Crashlytics (not served): holds the collection switch; nothing is sent.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Held in memory only; Crashlytics persists it.
        collectionEnabled = enabled;
    }
}
