// Stand-in for the Criteo SDK's bid (CDB) response slot model (not served); the project only passes it on,
// and the bid cache reads the slot's impression id (i), width (l), height (f) and native (o) and
// rewarded (p) flags under the SDK's short member names.
package com.criteo.publisher.model;

public class CdbResponseSlot {

  private final String impressionId;
  private final int width;
  private final int height;
  private final boolean isNative;
  private final boolean isRewarded;

  public CdbResponseSlot() {
    this(null, 0, 0, false, false);
  }

  public CdbResponseSlot(String impressionId, int width, int height, boolean isNative, boolean isRewarded) {
    this.impressionId = impressionId;
    this.width = width;
    this.height = height;
    this.isNative = isNative;
    this.isRewarded = isRewarded;
  }

  public String i() {
    return impressionId;
  }

  public int l() {
    return width;
  }

  public int f() {
    return height;
  }

  public boolean o() {
    return isNative;
  }

  public boolean p() {
    return isRewarded;
  }
}
