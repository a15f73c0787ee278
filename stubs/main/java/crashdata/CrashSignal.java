// Stand-in for Crashlytics' session data handed to the native crash component (not served).
package crashdata;

public final class CrashSignal {
}
