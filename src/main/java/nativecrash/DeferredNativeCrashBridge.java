package nativecrash;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import deferred.Deferred;
import deferred.DeferredResult;
import crashdata.CrashSignal;
import logging.Logger;

/**
 * Wraps a {@link Deferred} of {@link NativeCrashBridge}, providing synchronous access with no
 * blocking.
 *
 * <p>Data is forwarded to the {@link NativeCrashBridge} after it is available.
 */
public final class DeferredNativeCrashBridge implements NativeCrashBridge {
  // the NoOp session files should be returned until the NativeCrashBridge becomes available
  private static final SessionFiles NO_OP_FILES = new NoOpSessionFiles();

  /**
   * Null until the deferred provider delivers. The query methods read it without locking and treat
   * null as "not available yet".
   */
  private final AtomicReference<NativeCrashBridge> nativeRef = new AtomicReference<>(null);
  private final Deferred<NativeCrashBridge> deferredProvider;

  public DeferredNativeCrashBridge(Deferred<NativeCrashBridge> deferredProvider) {
    this.deferredProvider = deferredProvider;
    // Registered in the constructor so the reference is set as soon as the provider delivers.
    deferredProvider.whenAvailable(this::onNativeAvailable);
  }

  private void onNativeAvailable(DeferredResult<NativeCrashBridge> deferredNativeResult) {
    Logger.getLogger().debug("Crashlytics native component now available.");
    nativeRef.set(deferredNativeResult.get());
  }

  /** A private static method for capturing variables from {@link #openSession}. */
  private static void forwardOpenSession(
      String sessionId,
      String sessionDirPath,
      long timestampSeconds,
      CrashSignal crashSignal,
      DeferredResult<NativeCrashBridge> deferredResult) {
    deferredResult.get().openSession(sessionId, sessionDirPath, timestampSeconds, crashSignal);
  }

  @NonNull
  @Override
  public SessionFiles getSessionFiles(@NonNull String sessionId) {
    NativeCrashBridge crashBridge = nativeRef.get();
    // If crashBridge is null, the native component is not available yet
    return (crashBridge == null) ? NO_OP_FILES : crashBridge.getSessionFiles(sessionId);
  }

  @Override
  public boolean isNativeAvailable() {
    NativeCrashBridge crashBridge = nativeRef.get();
    // Reports false until the native component arrives, then defers to it.
    return crashBridge != null && crashBridge.isNativeAvailable();
  }

  @Override
  public void openSession(
      @NonNull String sessionId,
      @NonNull String sessionDirPath,
      long timestampSeconds,
      @NonNull CrashSignal crashSignal) {
    Logger.getLogger().info("Deferring native open session: " + sessionId);
    // Unlike the query methods, this call is queued rather than skipped. It is replayed on the
    // provided bridge once the provider delivers, so sessions opened early are not lost.
    deferredProvider.whenAvailable(
        result ->
            forwardOpenSession(sessionId, sessionDirPath, timestampSeconds, crashSignal, result));
  }

  @Override
  public boolean hasCrashedSession(@NonNull String sessionId) {
    NativeCrashBridge crashBridge = nativeRef.get();
    // A session counts as not crashed while the component is unavailable.
    return crashBridge != null && crashBridge.hasCrashedSession(sessionId);
  }

  // A private class to return when no native component is available
  private static final class NoOpSessionFiles implements SessionFiles {

    /**
     * Every file is null, so callers must handle null files before the native component is
     * available.
     */
    @Override
    public File getMetadataFile() {
      return null;
    }

    @Override
    public File getMinidumpFile() {
      return null;
    }

    @Override
    public File getSessionFile() {
      return null;
    }

    @Override
    public File getDeviceFile() {
      return null;
    }

    @Override
    public File getBinaryImagesFile() {
      return null;
    }

    @Override
    public File getAppFile() {
      return null;
    }
  }
}
