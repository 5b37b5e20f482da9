/*
 * Keeps the WebView from loading any URL it is asked to navigate to, and asks the holder's
 * itemView to lay out again when a page finishes loading.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ShopWebViewClient extends WebViewClient {

    private WebViewHolder owner;
    
    ShopWebViewClient(WebViewHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView not to load the URL itself.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // The page height can change once content loads, so the row is measured again.
        owner.itemView.requestLayout();

    }
}
