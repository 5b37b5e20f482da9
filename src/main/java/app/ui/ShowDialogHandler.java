/*
 * Builds an AlertDialogBuilder holding a new NewsTabFragment and passes it with the activity to
 * AppHelper.runAndExecutePending; the URL is ignored.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class ShowDialogHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity fragmentActivity, BaseWebFragment baseWebFragment, WebView webView, String url) {
        AppHelper.runAndExecutePending(fragmentActivity, new AlertDialogBuilder(fragmentActivity).setFragment(new NewsTabFragment()));
    }
}
