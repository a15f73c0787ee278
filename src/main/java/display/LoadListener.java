/*
 * Single-method callback signalling that loading has finished.
 */
package display;

public interface LoadListener {
  
  void onLoaded();
}
