/*
 * Callbacks for applying orientation with a custom-close flag, and for close requests.
 */
package display;

public interface ExpandListener {
  
  void applyOrientation(boolean useCustomClose, Orientation allowOrientationChange);
  
  void onCloseRequested();
}
