/*
 * Starts a SENDTO intent whose data is the parsed URL; if no installed app accepts it,
 * startActivity throws ActivityNotFoundException.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class SendMailHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity fragmentActivity, BaseWebFragment baseWebFragment, WebView webView, String url) {
        fragmentActivity.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse(url)));
    }
}
