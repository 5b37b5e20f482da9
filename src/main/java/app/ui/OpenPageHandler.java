/*
 * Shares the remainder text held in config through ShareLauncher and ignores the URL; config must
 * be assigned before handle runs.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class OpenPageHandler implements UrlAction {
    public BaseWebFragment.SubstringMatch config;

    @Override
    public final void handle(FragmentActivity fragmentActivity, BaseWebFragment baseWebFragment, WebView webView, String url) {
        ShareLauncher.share(fragmentActivity, this.config.remainder);
    }
}
