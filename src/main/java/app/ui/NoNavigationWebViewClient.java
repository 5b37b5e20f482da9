/*
 * WebViewClient that returns true for every URL-loading request, so the WebView does not itself
 * navigate to links the page follows.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NoNavigationWebViewClient extends WebViewClient {
  private ProductPlusWebViewActivity parent;

  NoNavigationWebViewClient(ProductPlusWebViewActivity dy) {
    parent = dy;
  }

  @Override public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    return true;
  }
}
