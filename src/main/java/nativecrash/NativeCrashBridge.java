/*
 * Contract for a native crash component: opening sessions, reporting crashed sessions and
 * availability, and locating session files by id.
 */
package nativecrash;

import androidx.annotation.NonNull;

import crashdata.CrashSignal;

public interface NativeCrashBridge {

  boolean hasCrashedSession(@NonNull String sessionId);

  void openSession(
      @NonNull String sessionId,
      @NonNull String sessionDirPath,
      long timestampSeconds,
      @NonNull CrashSignal crashSignal);

  boolean isNativeAvailable();

  @NonNull
  SessionFiles getSessionFiles(@NonNull String sessionId);
}
