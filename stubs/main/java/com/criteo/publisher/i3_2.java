// Stand-in for the Criteo SDK's (obfuscated) safe runnable (not served): run() calls b() and logs
// what it throws instead of letting it reach the calling thread.
package com.criteo.publisher;

import android.util.Log;

public abstract class i3_2 implements Runnable {

  @Override
  public final void run() {
    try {
      b();
    } catch (Throwable throwable) {
      Log.e("SafeRunnable", "Uncaught exception in " + getClass().getName(), throwable);
    }
  }

  public abstract void b() throws Exception;
}
