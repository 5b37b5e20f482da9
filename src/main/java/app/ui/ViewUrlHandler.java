/*
 * Starts a VIEW intent for the parsed URL so the system picks an app for it; with no matching app,
 * startActivity throws ActivityNotFoundException.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class ViewUrlHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity fragmentActivity, BaseWebFragment baseWebFragment, WebView webView, String url) {
        fragmentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
}
