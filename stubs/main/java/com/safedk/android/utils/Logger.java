// Stand-in for SafeDK's instrumentation logger (not served): d() writes a debug line.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

  private Logger() {
  }

  public static void d(String message) {
    Log.d("SafeDK", message);
  }
}
