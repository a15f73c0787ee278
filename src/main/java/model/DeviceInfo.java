/*
 * Defers the user-agent lookup until getUserAgent is first called, then computes it on that
 * caller's thread.
 */
package model;

import android.content.Context;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The device's web view user agent, worked out once on first request.
 */
public class DeviceInfo {

  @NonNull
  private final FutureTask<String> userAgent;

  public DeviceInfo(@NonNull Context context) {
    // The application context is held instead of the one given, so an activity passed in is not
    // kept alive.
    Context appContext = context.getApplicationContext();
    this.userAgent = new FutureTask<>(() -> WebSettings.getDefaultUserAgent(appContext));
  }

  @NonNull
  public Future<String> getUserAgent() {
    // A FutureTask runs its body at most once; later calls return the same result.
    userAgent.run();
    return userAgent;
  }
}
