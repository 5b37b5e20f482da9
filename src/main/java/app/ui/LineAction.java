package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * A LINE link is handed to the system, which opens it in the LINE app.
 */
public final class LineAction implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, BaseWebFragment baseWebFragment, WebView webView, String url) {
        // The system picks which app handles the link. The fragment and the web view are not used.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
