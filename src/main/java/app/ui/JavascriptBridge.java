package app.ui;

import android.webkit.WebView;

/**
 * The object that the shop's pages reach as window.Android.
 */
public final class JavascriptBridge {
    /**
     * The web view this object belongs to.
     */
    private WebView webView;

    public JavascriptBridge(WebView webView) {
        this.webView = webView;
    }
}
