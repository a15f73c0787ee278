/*
 * Orientation options, each carrying the lowercase string that getValue returns.
 */
package display;

/**
 * Orientation enums.
 */
public enum Orientation {
  PORTRAIT("portrait"),
  LANDSCAPE("landscape"),
  NONE("none");

  private final String value;

  Orientation(final String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
