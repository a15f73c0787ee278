/*
 * Bridge contract exposing the placement type, the view state and configuration changes, plus
 * resize, expand, refresh and close operations. Resize, expand and refresh each pass a
 * ResolvedView to a callback marked to run on the main thread. resizeWithProperties instead passes
 * an ActionResult, and setWebViewClient installs the WebView's client.
 */
package display;

import kotlin.jvm.functions.Function1;

import android.content.res.Configuration;
import android.webkit.WebViewClient;

import androidx.annotation.MainThread;

import kotlin.Unit;

public interface MraidBridge {
  
  /**
   * Returns the placement type of this bridge (inline or interstitial)
   * @return placement type
   */
  PlacementType getPlacementType();
  
  void onConfigurationChanged(final Configuration newConfiguration);
  
  void checkState();
  
  ViewState getViewState();
  
  void resize(double width, double height, @MainThread Function1<? super ResolvedView,Unit> callback);
  
  void expand(boolean useCustomClose, Orientation allowOrientationChange, @MainThread Function1<? super ResolvedView,Unit> callback);
  
  void refresh(@MainThread Function1<? super ResolvedView,Unit> callback);
  
  void onClosed();
  
  void resizeWithProperties(double width, double height, double offsetX, double offsetY, Position position, boolean allowOffscreen, @MainThread Function1<? super ActionResult,Unit> callback);
  
  void setWebViewClient(WebViewClient webViewClient);
}
