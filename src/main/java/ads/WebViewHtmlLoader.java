/*
 * Fills an HTML template by replacing its placeholder with a given string and loads the result
 * into a WebView held through a Reference. Nothing happens if the reference has been cleared.
 * JavaScript is enabled and the supplied client is installed before the page is loaded against a
 * fixed https base URL.
 */
package ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.criteo.publisher.SafeRunnable;

import java.lang.ref.Reference;

import model.CreativeTemplate;

public class WebViewHtmlLoader extends SafeRunnable {

  @NonNull
  private final Reference<? extends WebView> viewRef;

  @NonNull
  private final WebViewClient client;

  @NonNull
  private final CreativeTemplate template;

  @NonNull
  private final String replacement;

  public WebViewHtmlLoader(
      @NonNull Reference<? extends WebView> viewRef,
      @NonNull WebViewClient webViewClient,
      @NonNull CreativeTemplate template,
      @NonNull String replacement
  ) {
    this.viewRef = viewRef;
    this.client = webViewClient;
    this.template = template;
    this.replacement = replacement;
  }

  @NonNull
  private String buildHtml() {
    String originalHtml = template.getHtml();
    String placeholder = template.getPlaceholder();

    // String.replace swaps every literal occurrence, not a regex match. For example, html
    // "a{X}b{X}" with placeholder "{X}" and replacement "1" becomes "a1b1".
    return originalHtml.replace(placeholder, replacement);
  }

  private void loadPage() {
    WebView webView = viewRef.get();
    if (webView == null) {
      return;
    }

    String html = buildHtml();

    // Settings and client are applied before loadDataWithBaseURL so that they are in effect for
    // this load.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(client);
    webView.loadDataWithBaseURL("https://www.criteo.com", html, "text/html", "UTF-8", "");
  }

  @Override
  public void runSafely() {
    loadPage();
  }
}
