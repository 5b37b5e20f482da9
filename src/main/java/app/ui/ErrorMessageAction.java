/*
 * Reads the errMsg query parameter from the clicked URL and shows it in an alert whose OK button
 * simply closes it, leaving the WebView on its current page.
 */
package app.ui;

import android.app.AlertDialog;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * A link that carries errMsg shows that message instead of loading.
 */
public final class ErrorMessageAction implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, BaseWebFragment baseWebFragment, WebView webView, String url) {
        new AlertDialog.Builder(activity)
                .setMessage(Uri.parse(url).getQueryParameter("errMsg"))
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
