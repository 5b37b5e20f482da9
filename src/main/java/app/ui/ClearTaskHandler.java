/*
 * Sends the user from the given activity to HomeActivity with a fixed set of intent flags; the
 * fragment and web view take no part either.
 */
package app.ui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * Starts HomeActivity with fixed flags; the URL is ignored.
 */
public final class ClearTaskHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity fragmentActivity, BaseWebFragment baseWebFragment, WebView webView, String url) {
        Intent intent = new Intent(fragmentActivity, HomeActivity.class);
        intent.setFlags(335544320);
        fragmentActivity.startActivity(intent);
    }
}
