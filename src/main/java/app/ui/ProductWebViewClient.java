/*
 * Routes every link the page tries to open through the default URL action instead of letting the
 * web view navigate.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ProductWebViewClient extends WebViewClient {
    private ProductWebViewActivity activity;

    ProductWebViewClient(ProductWebViewActivity activity) {
        this.activity = activity;
    }

    @Override public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        new UrlContext();
        UrlAction urlHandler = new DefaultUrlAction();
        try {
            // Returning true tells the web view the link was handled; if the action throws, false
            // lets the web view load the URL itself.
            urlHandler.handle(this.activity, null, webview, url);
            return true;
        } catch (Exception arg) {
            arg.getMessage();
            AppHelper.noOp();
        }
        return false;
    }
}
