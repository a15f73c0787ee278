package ad.container;

import android.view.ViewTreeObserver;
import android.webkit.WebView;

/**
 * Records the advertising label's height once it has been laid out and reports the new ad size.
 */
public final class AdSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final WebView webView;
  public final BrandingContainerView state;

  public AdSizeListener(final WebView webView, final BrandingContainerView state) {
    this.webView = webView;
    this.state = state;
  }

  @Override
  public void onGlobalLayout() {
    // Skip passes where the label has not been sized yet. Otherwise a zero height would be stored
    // and reported.
    if (webView.getHeight() != 0) {
      state.advertisingLabelHeight = webView.getHeight();
      // The reported height is container plus brand markup plus label, e.g. 250 + 40 + 20 = 310.
      state.manager.getActionTracker().onAdSizeChanged(
              state.manager.containerWidth,
          state.manager.containerHeight + state.brandMarkupHeight + state.advertisingLabelHeight);
      webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
  }
}
