/*
 * Hands the URL straight to LinkHandler.openLink with the activity; the fragment and web view are
 * not used.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class ExternalUrlHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, BaseWebFragment baseWebFragment, WebView view, String url) throws Exception {
        LinkHandler.openLink(activity, url);
    }
}
