/*
 * Reports failure to the stored load callback when this URL action fires; a null callback makes
 * the action a no-op, and the URL and views are ignored.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class StopCallbackHandler implements UrlAction {
    private LoadCallback callback;

    public StopCallbackHandler(LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    public final void handle(FragmentActivity activity, BaseWebFragment baseWebFragment, WebView webView, String url) throws Exception {
        if (this.callback != null) {
            this.callback.onFailure();
        }
    }
}
