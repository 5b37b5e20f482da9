package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * What a web screen does with a link it does not load itself.
 */
public interface UrlAction {
    /**
     * Exceptions are left to the caller, which decides what the screen shows when a link cannot be
     * handled.
     */
    void handle(FragmentActivity activity, BaseWebFragment baseWebFragment, WebView webView, String url) throws Exception;
}
