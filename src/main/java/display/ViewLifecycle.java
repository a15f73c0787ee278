/*
 * Callbacks for a view being shown, hidden and destroyed.
 */
package display;

public interface ViewLifecycle {
  
  void onShow();
  
  void onHide();
  
  void onDestroy();
}
