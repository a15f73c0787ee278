// Stand-in for the Criteo SDK's ad size model (not served): width and height, equal by value.
package com.criteo.publisher.model;

public class AdSize {

  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof AdSize && ((AdSize) other).width == width && ((AdSize) other).height == height;
  }

  @Override
  public int hashCode() {
    return 31 * width + height;
  }
}
