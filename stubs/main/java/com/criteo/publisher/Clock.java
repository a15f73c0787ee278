// Stand-in for the Criteo SDK's clock (not served): getCurrentTimeInMillis() is the current
// time in ms.
package com.criteo.publisher;

public class Clock {

  public long getCurrentTimeInMillis() {
    return System.currentTimeMillis();
  }
}
