package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * A payment page's error link, other than a full cart or the cart page, loads as a page.
 */
public final class DefaultUrlAction implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, BaseWebFragment baseWebFragment, WebView webView, String url) {
        // Loads the link in the same web view, replacing the current page.
        webView.loadUrl(url);
    }
}
