// Stand-in for the Criteo SDK's safe runnable (not served): run() calls runSafely() and logs
// what it throws instead of letting it reach the calling thread.
package com.criteo.publisher;

import android.util.Log;

public abstract class SafeRunnable implements Runnable {

  @Override
  public final void run() {
    try {
      runSafely();
    } catch (Throwable throwable) {
      Log.e("SafeRunnable", "Uncaught exception in " + getClass().getName(), throwable);
    }
  }

  public abstract void runSafely() throws Exception;
}
