package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * A tel: link opens the dialler with the number.
 */
public final class TelephoneAction implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, BaseWebFragment baseWebFragment, WebView webView, String url) {
        // ACTION_DIAL only fills in the number; the user still places the call, so no call
        // permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
    }
}
