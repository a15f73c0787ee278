/*
 * Placement kinds, each exposing its lowercase string through getValue.
 */
package display;

public enum PlacementType {
  INLINE("inline"),
  INTERSTITIAL("interstitial");

  private final String value;

  PlacementType(final String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
