/*
 * WebView that renders a fullscreen ad's markup and routes its mraid: links to two listeners. The
 * constructor enables JavaScript, installs MraidClient and loads the scripts followed by the
 * markup as one HTML page. MraidClient turns a close link into onCloseRequested, records the
 * custom-close flag for getUseCustomClose, and reports a lost renderer through onRenderFailed.
 */
package adview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import java.util.List;

import callbacks.AdEventListener;
import callbacks.AdStateListener;

/**
 * Web view showing an ad's markup, preceded by the given scripts. The markup talks back through
 * mraid: links: "mraid://close" asks to close the ad, "mraid://useCustomClose?value=true" says the
 * creative draws its own close control.
 */
@SuppressLint("ViewConstructor")
public class FullscreenAdView extends WebView {

  @NonNull
  private final AdEventListener eventListener;

  @NonNull
  private final AdStateListener stateListener;

  private boolean useCustomClose;

  @SuppressLint("SetJavaScriptEnabled")
  public FullscreenAdView(@NonNull Context context, @NonNull String markup, @NonNull List<String> scripts,
      @NonNull AdEventListener eventListener, @NonNull AdStateListener stateListener) {
    super(context);
    this.eventListener = eventListener;
    this.stateListener = stateListener;
    getSettings().setJavaScriptEnabled(true);
    setWebViewClient(new MraidClient());
    StringBuilder html = new StringBuilder();
    for (String script : scripts) {
      // Scripts come before the markup, so they are already defined when the markup's own scripts
      // run.
      html.append("<script>").append(script).append("</script>");
    }
    html.append(markup);
    // A null base URL loads the page as about:blank.
    loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
  }

  public boolean getUseCustomClose() {
    return useCustomClose;
  }

  private class MraidClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Uri uri = Uri.parse(url);
      if (!"mraid".equals(uri.getScheme())) {
        // A link with any other scheme loads normally inside this view.
        return false;
      }
      if ("close".equals(uri.getHost())) {
        eventListener.onCloseRequested();
      } else if ("useCustomClose".equals(uri.getHost())) {
        // Any value other than "true", or no value at all, clears the flag.
        useCustomClose = "true".equals(uri.getQueryParameter("value"));
      }
      // Every mraid link, including one with an unknown host, is consumed and never loaded.
      return true;
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
      stateListener.onRenderFailed();
      // Returning true tells WebView the crash was handled, so the app keeps running; this view
      // cannot be used afterwards.
      return true;
    }
  }
}
