/*
 * Chrome client tied to a WebViewHolder whose onRequestFocus ignores page requests to focus the
 * view.
 */
package app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ShopWebChromeClient extends WebChromeClient {

    private WebViewHolder owner;
    
    ShopWebChromeClient(WebViewHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onRequestFocus(WebView view) {

    }
}
