/*
 * Callbacks for readiness, page load, and per-URL request interception that returns a
 * WebResourceResponse.
 */
package display;

import android.webkit.WebResourceResponse;

public interface WebBridgeCallbacks {
  
  void onReady();
  
  void onPageLoaded();
  
  WebResourceResponse interceptRequest(String url);
}
