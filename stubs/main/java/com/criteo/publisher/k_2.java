// Stand-in for the Criteo SDK's (obfuscated) clock (not served): a() is the current time in ms.
package com.criteo.publisher;

public class k_2 {

  public long a() {
    return System.currentTimeMillis();
  }
}
