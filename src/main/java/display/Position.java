/*
 * Resize anchor positions, each carrying a hyphenated lowercase string such as top-left, which
 * getValue returns.
 */
package display;

/**
 * Resize positioning enums.
 */
public enum Position {
  TOP_LEFT("top-left"),
  TOP_RIGHT("top-right"),
  CENTER("center"),
  BOTTOM_LEFT("bottom-left"),
  BOTTOM_RIGHT("bottom-right"),
  TOP_CENTER("top-center"),
  BOTTOM_CENTER("bottom-center");

  private final String value;

  Position(final String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
