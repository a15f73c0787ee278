/*
 * Waits until the WebView has been laid out with a nonzero height and stores that height as the
 * brand markup height on the shared container state. It then reports the ad size as the container
 * width and the container height plus the brand markup and advertising label heights, and
 * unregisters itself.
 */
package ad.container;

import android.view.ViewTreeObserver;
import android.webkit.WebView;

/**
 * Records the WebView's height once it has been laid out and reports the new ad size.
 */
public final class ContentSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final WebView webView;
  public final BrandingContainerView state;

  public ContentSizeListener(final WebView webView, final BrandingContainerView state) {
    this.webView = webView;
    this.state = state;
  }

  @Override
  public void onGlobalLayout() {
    // A zero height means layout has not sized the view yet, so the listener stays registered and
    // retries on a later pass.
    if (webView.getHeight() != 0) {
      state.brandMarkupHeight = webView.getHeight();
      state.manager.getActionTracker().onAdSizeChanged(
              state.manager.containerWidth,
          state.manager.containerHeight + state.brandMarkupHeight + state.advertisingLabelHeight);
      webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
  }
}
