/*
 * Callbacks for navigation, closing, resizing with position and offscreen options, orientation and
 * size updates, and errors that carry an action string.
 */
package display;

public interface BridgeEvents {
  
  void onOpenUrl(final String url);
  
  void onResized(final double width, final double height, final double offsetX, final double offsetY, final Position position, final boolean allowOffscreen);
  
  void onClose();
  
  void onOrientationChanged(final boolean useCustomClose, final Orientation allowOrientationChange);
  
  void onSizeChanged(final double width, final double height);
  
  void onError(final String action);
}
