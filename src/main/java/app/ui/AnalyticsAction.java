package app.ui;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * An analytics: link from a shop page sends the event that its query names.
 */
public final class AnalyticsAction implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, BaseWebFragment baseWebFragment, WebView webView, String url) {
        Uri uri = Uri.parse(url);
        // A missing query parameter is passed on as null.
        Analytics.sendEvent(uri.getQueryParameter("category"), uri.getQueryParameter("action"), uri.getQueryParameter("label"));
    }
}
