/*
 * Hands each link the video row's web view would navigate to over to ExternalUrlHandler with the
 * item's activity, and returns true so the web view itself does not load it.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens a link tapped in a video's introduction outside the row's web view.
 */
final class WebContentWebViewClient extends WebViewClient {
    private InfomoduleViewHolder.WebContentHolder holder;
    private InfoModuleItem2.VideoItem item;

    WebContentWebViewClient(InfomoduleViewHolder.WebContentHolder holder, InfoModuleItem2.VideoItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // If the handler throws, for example when the item's activity is not a FragmentActivity
        // and the cast fails, returning false lets the web view load the url itself.
        try {
            new ExternalUrlHandler().handle((FragmentActivity) this.item.activity, null, view, url);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
